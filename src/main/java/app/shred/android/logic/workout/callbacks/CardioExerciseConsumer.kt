/*
 * Converts a loaded Exercise into a model tied to the given circuit and posts it to
 * exerciseLiveData.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.data.entity.Exercise
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.model.CircuitModel
import app.shred.android.model.toModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class CardioExerciseConsumer<T>(
    private val viewModel: CardioAndMuscleWorkoutViewModel,
    private val circuit: CircuitModel
) : Consumer<T> {
    override fun accept(exercise: T) {
        // The nullable cast lets a null value through without posting; a non-Exercise value throws
        // ClassCastException.
        val exerciseValue = exercise as Exercise?
        exerciseValue?.let {
            viewModel.exerciseLiveData.value = Resource(it.toModel(circuit))
        }
    }
}
