package app.shred.android.ui.workout.callbacks

import app.shred.android.logic.workout.WorkoutViewModel

/**
 * No-argument callback that cancels the workout on the given view model: completeWorkout records
 * it as interrupted.
 */
class CancelWorkoutAction(private val model: WorkoutViewModel) : () -> Unit {
    override fun invoke() {
        model.completeWorkout()
    }
}
