package app.shred.core.logic.main.quick

import app.shred.android.data.entity.Workout
import app.shred.android.logic.main.quick.QuickSelectionViewModel
import app.shred.android.logic.main.quick.state.QuickSelectionWorkoutConsumer
import io.reactivex.functions.Consumer

/**
 * Receives the quick workout loaded for the parent workout [workoutId]: keeps it in the view model
 * and shows its first exercise's video in the header.
 */
class QuickSelectionResultConsumer(
    private val workoutId: Int,
    private val viewModel: QuickSelectionViewModel
) : Consumer<Workout> {
    override fun accept(workout: Workout) {
        QuickSelectionWorkoutConsumer(viewModel).accept(workout)
    }
}
