/*
 * Callback with no arguments that calls finishWorkout(true) on the held workout session fragment
 * whenever it is invoked.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.presentation.WorkoutSessionFragment

class RefreshSessionAction(
    private val fragment: WorkoutSessionFragment
) : () -> Unit {

    override fun invoke() {
        fragment.finishWorkout(true)
    }
}
