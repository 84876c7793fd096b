package app.shred.android.logic.main.training.callbacks

import app.shred.android.logic.main.training.TrainingViewModel
import io.reactivex.functions.Action

/**
 * Deletes the saved progress of the workout at workoutIndex and adds the result to the view model's disposables.
 */
class PublishWorkoutAction(private val viewModel: TrainingViewModel, private val workoutIndex: Int) : Action {

    @Throws(Exception::class)
    override fun run() {
        viewModel.disposables.add(viewModel.workoutRepository.deleteWorkoutProgress(workoutIndex)
            .subscribe())
    }

}
