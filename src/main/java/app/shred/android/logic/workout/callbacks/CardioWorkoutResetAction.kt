/*
 * Resets the view model's and the saved progress's indexes, persists that state, then signals an
 * error through isErrorLiveData.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class CardioWorkoutResetAction(
    private val viewModel: CardioAndMuscleWorkoutViewModel
) : Action {
    override fun run() {
        viewModel.resetIndexes()
        // Skipped when no progress exists.
        viewModel.workoutProgress?.resetIndexes()
        viewModel.saveWorkoutProgress()
        viewModel.isErrorLiveData.value = Resource(true)
    }
}
