/*
 * Stores a selected Workout on the circuit selection view model, then loads its circuit by id,
 * passing the view model's isLoaded flag.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.data.entity.Workout
import app.shred.android.logic.workout.CircuitSelectionViewModel
import io.reactivex.functions.Consumer

class WorkoutSelectedConsumer<T>(
    private val viewModel: CircuitSelectionViewModel
) : Consumer<T> {

    override fun accept(workout: T) {
        val workoutValue = workout as Workout
        viewModel.workout = workoutValue
        CircuitSelectionViewModel.loadCircuit(viewModel, workoutValue.id, viewModel.isLoaded)
    }
}
