/*
 * Sealed set of events a workout session emits for its screen to act on, each implementing
 * Handler2. Object members carry no data and are single shared instances. Data class members carry
 * the values the screen needs, such as timer seconds, page lists, dialog models and accent colors,
 * and they compare by value.
 */
package app.shred.android.feature.workout.circuit

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import app.mellebex.model.MeasureType
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.common.event.Handler2
import app.shred.android.feature.workout.presentation.CoachTipListUiModel
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel
import app.shred.android.feature.workout.presentation.workoutSessionOverview.WorkoutSessionOverviewUiModel
import app.shred.android.ui.state.ViewState
import app.workout.alternate.WorkoutExerciseOptionsUiModel

sealed class WorkoutSessionEvent : Handler2 {
    data class ShowToast(val message: String) : WorkoutSessionEvent()
    data class UpdateShownScreens(val workoutPages: List<WorkoutPageFragment>) : WorkoutSessionEvent()
    object ResumeWorkout : WorkoutSessionEvent()
    object PauseWorkout : WorkoutSessionEvent()
    object ExitWorkout : WorkoutSessionEvent()
    object FinishWorkout : WorkoutSessionEvent()
    object RestartWorkout : WorkoutSessionEvent()
    object UndoPreviousExerciseEvent : WorkoutSessionEvent()
    /**
     * Rest countdown as seconds remaining plus an integer percentage. It has no exercise id, so it
     * addresses the single rest timer rather than one exercise page.
     */
    data class UpdateRestTimerView(val timeLeftInSeconds: Long, val percentLeft: Int) : WorkoutSessionEvent()
    /**
     * exerciseId selects which exercise's timer to update. The percentage arrives separately from
     * the seconds, so the receiver does not derive one from the other.
     */
    data class UpdateExerciseTimerView(val exerciseId: Int, val timeLeftInSeconds: Long, val percentLeft: Int) : WorkoutSessionEvent()
    /**
     * Countdown variant that carries seconds only, with no percentage.
     */
    data class UpdateExerciseTimerViewCountDown(val exerciseId: Int, val timeLeftInSeconds: Long) : WorkoutSessionEvent()
    data class UpdateExerciseTimerViewToShowOtherSide(val exerciseId: Int) : WorkoutSessionEvent()
    object SkipExercise : WorkoutSessionEvent()
    data class ShowCoachTipsDialog(val coachTipListUiModel: CoachTipListUiModel) : WorkoutSessionEvent()
    data class ShowExerciseRestDialog(
        val restTimeInSeconds: Long,
        val nextExerciseOverviewUiModel: ExerciseOverviewUiModel,
        val motivationalQuoteUiModel: MotivationalQuoteUiModel,
        @ColorRes
        val accentColorRes: Int
    ) : WorkoutSessionEvent()
    object CloseDialog : WorkoutSessionEvent()
    data class ShowMelleBex(
        val userPreferredWeightMeasurement: ViewState,
        val measureType: MeasureType,
        @ColorRes
        val accentColorRes: Int
    ) : WorkoutSessionEvent()
    /**
     * loggedReps is LiveData rather than a snapshot, so the options screen can keep observing rep
     * changes after this event has been delivered.
     */
    data class ShowExerciseOptions(
        val workoutExerciseOptionsUiModel: WorkoutExerciseOptionsUiModel,
        val loggedReps: LiveData<LoggedRepsAdapterUiModel>
    ) : WorkoutSessionEvent()
    /**
     * Round progress given as a count and an index. Nothing here checks that the index is below
     * the count.
     */
    data class ShowUpdatedCircuitRoundIndicatorProgress(
        val numExercisesInRound: Int,
        val currentExerciseIndexInRound: Int
    ) : WorkoutSessionEvent()
    data class UpdateExercisePage(
        val currentExerciseId: Int,
        val newUiModel: CountProvider
    ) : WorkoutSessionEvent()
    object ShowLoading : WorkoutSessionEvent()
    data class ShowWorkoutSessionOverviewDialog(val model: WorkoutSessionOverviewUiModel) :
        WorkoutSessionEvent()
    object HideLoading : WorkoutSessionEvent()
    data class ShowQuickCardioWorkoutCircuitOverviewDialog(
        val exercises: List<ExerciseOverviewUiModel>,
        val numberOfSets: Int,
        val isRecommended: Boolean
    ) : WorkoutSessionEvent()
    /**
     * This has the same fields as the cardio overview dialog event. The separate type lets the
     * receiver tell the two dialogs apart by type alone.
     */
    data class ShowQuickHiitWorkoutCircuitOverviewDialog(
        val exercises: List<ExerciseOverviewUiModel>,
        val numberOfSets: Int,
        val isRecommended: Boolean
    ) : WorkoutSessionEvent()
    data class UpdateQuickWorkoutExercises(
        val exercises: List<ExerciseOverviewUiModel>,
        val numberOfSets: Int
    ) : WorkoutSessionEvent()
}
