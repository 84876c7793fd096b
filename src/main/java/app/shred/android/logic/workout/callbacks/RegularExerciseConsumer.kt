/*
 * Converts a loaded Exercise into a circuit-bound model and posts it to the regular exercise view
 * model's exerciseResult.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.data.entity.Exercise
import app.shred.android.logic.workout.ExerciseRegularViewModel
import app.shred.android.model.CircuitModel
import app.shred.android.model.toModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class RegularExerciseConsumer<T>(
    private val viewModel: ExerciseRegularViewModel,
    private val circuit: CircuitModel
) : Consumer<T> {

    override fun accept(exercise: T) {
        // A null value passes the nullable cast and posts nothing; a non-Exercise value throws.
        val exerciseValue = exercise as Exercise?
        exerciseValue?.let {
            viewModel.exerciseResult.value = Resource(it.toModel(circuit))
        }
    }
}
