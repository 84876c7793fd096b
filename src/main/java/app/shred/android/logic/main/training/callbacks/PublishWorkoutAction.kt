package app.shred.android.logic.main.training.callbacks

import app.shred.android.logic.main.training.TrainingViewModel
import io.reactivex.functions.Action

/**
 * Fetches the workout numbered workoutIndex and caches it, and adds the result to the view model's disposables.
 */
class PublishWorkoutAction(private val viewModel: TrainingViewModel, private val workoutIndex: Int) : Action {

    @Throws(Exception::class)
    override fun run() {
        viewModel.disposables.add(viewModel.workoutRepository.cacheWorkout(workoutIndex)
            .subscribe())
    }

}
