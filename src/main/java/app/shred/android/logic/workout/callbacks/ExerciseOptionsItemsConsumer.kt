/*
 * Stores the emitted list as the view model's alternateExercises.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.ExerciseOptionsViewModel
import app.shred.android.data.entity.AlternateExercise
import io.reactivex.functions.Consumer

class ExerciseOptionsItemsConsumer<T>(
    private val viewModel: ExerciseOptionsViewModel
) : Consumer<T> {
    override fun accept(exercises: T) {
        @Suppress("UNCHECKED_CAST")
        val exercisesList = exercises as List<AlternateExercise>
        viewModel.alternateExercises = exercisesList
    }
}
