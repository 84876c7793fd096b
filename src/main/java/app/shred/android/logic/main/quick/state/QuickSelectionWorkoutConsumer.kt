/*
 * Receives a loaded workout from Rx and stores it on the view model. It then sets the state's
 * video URL from the first exercise's parent on a view-model coroutine.
 */
package app.shred.android.logic.main.quick.state

import androidx.lifecycle.viewModelScope
import app.shred.android.data.entity.Workout
import app.shred.android.logic.main.quick.QuickSelectionViewModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class QuickSelectionWorkoutConsumer(private val viewModel: QuickSelectionViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        viewModel.workout = t as Workout?
        val exercise = viewModel.workout?.circuits?.firstOrNull()?.exercises?.firstOrNull()?.parentExercise
        viewModel.viewModelScope.launch { viewModel.updateState { it.copy(videoUrl = exercise?.videoFile) } }
    }

}
