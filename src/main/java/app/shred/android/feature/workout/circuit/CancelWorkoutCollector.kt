/*
 * Reacts to the result of a cancel request by calling handleAllExercisesComplete with the stored
 * style and index, but only when the result is a success.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.flow.FlowCollector

class CancelWorkoutCollector(
    private val viewModel: WorkoutSessionViewModel,
    private val style: WorkoutStyle,
    private val index: Int
) :
    FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        if (value.isSuccess) {
            viewModel.handleAllExercisesComplete(
                style,
                index
            )
        }
        // A failed result makes no call and raises nothing.
        value.onFailure {
            // Failures are ignored
        }
    }
}
