/*
 * Publishes a loaded training and its type, restores or creates workout progress, sets circuit
 * statuses and then posts that progress.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.model.Training
import app.shred.android.model.WorkoutProgress
import io.reactivex.functions.Consumer

class CardioWorkoutTrainingConsumer<T>(
    private val viewModel: CardioAndMuscleWorkoutViewModel
) : Consumer<T> {
    override fun accept(training: T) {
        val trainingValue = training as Training
        viewModel.trainingLiveData.value = trainingValue
        viewModel.trainingType = trainingValue.workout.trainingType
        viewModel.workoutProgress = viewModel.shredAppSettings.workoutProgress

        if (viewModel.workoutProgress == null) {
            // With no saved progress, a new one is sized to the circuit count, e.g. 3 circuits
            // give WorkoutProgress(3).
            viewModel.workoutProgress = WorkoutProgress(trainingValue.workout.circuitsModel.size)
        }
        // A finished workout keeps its existing circuit statuses.
        if (!viewModel.isFinished) {
            viewModel.workoutProgress?.initCircuitStatuses(trainingValue.workout.circuitsModel.size)
        }
        viewModel.applyWorkoutIds()
        viewModel.progressLiveData.value = viewModel.workoutProgress
    }
}
