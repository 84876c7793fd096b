/*
 * Defines the closed set of events a workout session can raise, each implementing Event. Signals
 * without input are singleton objects, while events that need input carry it as data class fields.
 * Because the class is sealed, a `when` over SessionAction can be exhaustive, so any such
 * exhaustive match must handle a newly added case.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.common.event.Event
import app.shred.android.feature.workout.presentation.ResumeWorkoutSessionArgs
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel

sealed class SessionAction : Event {
    /**
     * resumeWorkoutSessionArgs is nullable, so handlers must also cope with a session opened
     * without resume arguments.
     */
    data class OnInit(
        val workoutSessionId: Int,
        val resumeWorkoutSessionArgs: ResumeWorkoutSessionArgs?
    ) : SessionAction()

    /**
     * Each object case is a single shared instance, so repeated dispatches of the same action are
     * equal and carry no per-event state.
     */
    object OnBackPressed : SessionAction()
    object OnTimerFinished : SessionAction()
    object OnPauseClicked : SessionAction()
    object OnSkipClicked : SessionAction()
    object OnNextClicked : SessionAction()
    object OnPreviousClicked : SessionAction()
    object OnQuit : SessionAction()
    object OnCloseClicked : SessionAction()
    object OnRetry : SessionAction()
    object OnDismiss : SessionAction()
    object OnStart : SessionAction()
    object OnEditClicked : SessionAction()
    object OnDeleteClicked : SessionAction()
    object OnShowSettings : SessionAction()
    object OnCancel : SessionAction()
    object OnFinishedExercise : SessionAction()
    object OnAbandon : SessionAction()
    data class StartExerciseRest(val timerInSeconds: Long) : SessionAction()
    /**
     * The timed start events carry only an exercise id, so a handler must resolve the exercise's
     * details itself.
     */
    data class StartTimedExerciseCountDown(val exerciseId: Int) : SessionAction()
    data class StartTimedExerciseBothSidesCountDown(val exerciseId: Int) : SessionAction()
    data class StartTimedExerciseOtherSideCountDown(val exerciseId: Int) : SessionAction()
    data class StartTimedCardioEquipmentExercise(val exerciseId: Int) : SessionAction()
    /**
     * Bundles the rest duration with the next exercise's overview and a quote, so the rest screen
     * can be built from this event alone.
     */
    data class OnStartRestScreen(
        val restTimeInSeconds: Long,
        val nextExerciseOverviewUiModel: ExerciseOverviewUiModel,
        val motivationalQuoteUiModel: MotivationalQuoteUiModel,
    ) : SessionAction()
    object OnAddExercise : SessionAction()
    object OnSwapExercise : SessionAction()
    object OnShowMotivation : SessionAction()
    /**
     * The cardio and HIIT variants carry the chosen QuickSelectionUiModel as their only field.
     */
    data class CardioEquipmentSelected(val equipment: QuickSelectionUiModel) : SessionAction()
    data class HiitEquipmentSelected(val equipment: QuickSelectionUiModel) : SessionAction()
    object OnFinishRest : SessionAction()
    object OnEquipmentChanged : SessionAction()
    object OnSessionEnd : SessionAction()
    object OnRestDone : SessionAction()
    object OnNoteAdded : SessionAction()
    object OnSaveSession : SessionAction()
}
