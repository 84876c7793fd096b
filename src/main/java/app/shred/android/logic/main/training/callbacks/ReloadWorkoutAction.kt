/*
 * An RxJava Action that, when run, has the view model reload workout data for the stored key,
 * passing true as the first argument.
 */
package app.shred.android.logic.main.training.callbacks

import app.shred.android.logic.main.training.TrainingViewModel
import io.reactivex.functions.Action

class ReloadWorkoutAction(private val viewModel: TrainingViewModel, private val workoutKey: String) : Action {

    @Throws(Exception::class)
    override fun run() {
        viewModel.loadWorkoutData(true, workoutKey)
    }

}
