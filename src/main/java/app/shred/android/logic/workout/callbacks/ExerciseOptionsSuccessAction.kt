/*
 * Posts a true Resource to the exercise options view model's saveResult each time run is called.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.ExerciseOptionsViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class ExerciseOptionsSuccessAction(
    private val viewModel: ExerciseOptionsViewModel
) : Action {
    override fun run() {
        viewModel.saveResult.value = Resource(true)
    }
}
