package app.workout.circuit.exercise.ui

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment

class RepCounterSetupCoroutine(
    private val fragment: ExerciseRepPageFragment,
    name: String,
    tag: String

) {


    suspend fun invokeSuspend() {
        if (fragment.showRestDialogLazy.value) {
            // Without a next exercise this returns early, so neither the rest screen nor OnStart
            // is sent.
            val nextExerciseModel = fragment.nextExerciseOverviewLazy.value ?: return


            fragment.actionChannel.h(
                SessionAction.OnStartRestScreen(
                    exerciseAbbreviation = fragment.model.exerciseAbbreviation,
                    nextExerciseOverviewModel = nextExerciseModel,
                    motivationalQuoteUiModel = fragment.motivationalQuoteLazy.value
                )
            )
        } else {
            // When no rest dialog is wanted, the exercise starts directly.
            fragment.actionChannel.h(SessionAction.OnStart)
        }
    }
}
