/*
 * Publishes a loaded training, then posts workout progress for its circuits.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.CircuitSelectionViewModel
import app.shred.android.model.Training
import app.shred.android.model.WorkoutProgress
import io.reactivex.functions.Consumer

class CircuitWorkoutLoadConsumer<T>(
    private val viewModel: CircuitSelectionViewModel,
    private val isLoaded: Boolean
) : Consumer<T> {
    override fun accept(training: T) {
        val trainingValue = training as Training
        viewModel.trainingLiveData.value = trainingValue
        // When already loaded, the saved progress is reinitialised for this training's circuits
        // and saved back; if it is null, null is passed to the save and posted.
        if (isLoaded) {
            val progressModel = viewModel.shredAppSettings.workoutProgress
            progressModel?.initCircuitStatuses(trainingValue.workout.circuitsModel.size)

            viewModel.shredAppSettings.saveWorkoutProgress(progressModel)
            viewModel.progressLiveData.value = progressModel
        } else {
            // Otherwise a fresh progress is posted without being saved.
            viewModel.progressLiveData.value =
                WorkoutProgress(trainingValue.workout.circuitsModel.size)
        }
    }
}
