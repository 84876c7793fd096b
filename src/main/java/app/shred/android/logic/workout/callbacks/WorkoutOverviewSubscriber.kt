package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.WorkoutOverviewViewModel
import app.shred.android.model.Training
import io.reactivex.functions.Consumer

/** Hands each loaded training of the overview's workout to its view model, with the training's type. */
class WorkoutOverviewSubscriber(
    private val viewModel: WorkoutOverviewViewModel
) : Consumer<Training> {
    override fun accept(training: Training) {
        viewModel.trainingType = training.workout.trainingType
        viewModel.training.postValue(training)
    }
}
