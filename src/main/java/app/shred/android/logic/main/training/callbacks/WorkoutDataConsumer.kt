/*
 * Receives each WorkoutData emission and sets it directly as the value of the view model's
 * workoutDataSource.
 */
package app.shred.android.logic.main.training.callbacks

import app.shred.android.logic.main.training.TrainingViewModel
import app.shred.android.model.WorkoutData
import io.reactivex.functions.Consumer

class WorkoutDataConsumer(private val viewModel: TrainingViewModel) : Consumer<WorkoutData> {

    @Throws(Exception::class)
    override fun accept(workoutData: WorkoutData) {
        viewModel.workoutDataSource.value = workoutData
    }

}
