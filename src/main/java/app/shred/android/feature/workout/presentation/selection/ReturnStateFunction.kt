/*
 * Ignores its input and always returns the state given at construction.
 */
package app.shred.android.feature.workout.presentation.selection

class ReturnStateFunction(private val state: WorkoutScreenState) :
    (WorkoutScreenState) -> WorkoutScreenState {
    override fun invoke(it: WorkoutScreenState): WorkoutScreenState = state
}
