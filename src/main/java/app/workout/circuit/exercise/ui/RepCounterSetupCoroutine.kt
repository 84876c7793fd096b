/*
 * If the page's showRestDialog flag is set, this asks the session to open the rest screen with the
 * page's rest seconds, next-exercise model and motivational quote. Otherwise it emits OnStart.
 */
package app.workout.circuit.exercise.ui

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment

class RepCounterSetupCoroutine(
    private val fragment: ExerciseRepPageFragment,
    name: String,
    tag: String

) {


    suspend fun invokeSuspend() {
        if (fragment.showRestDialog) {
            // Without a next-exercise model nothing is emitted at all, neither the rest request
            // nor OnStart.
            val nextExerciseModel = fragment.nextExerciseOverviewModel ?: return


            fragment.actionChannel.tryEmit(
                SessionAction.OnStartRestScreen(
                    restTimeInSeconds = fragment.model.restInSeconds,
                    nextExerciseOverviewUiModel = nextExerciseModel,
                    motivationalQuoteUiModel = fragment.motivationalQuote
                )
            )
        } else {
            fragment.actionChannel.tryEmit(SessionAction.OnStart)
        }
    }
}
