package app.shred.android.ui.workout.callbacks

import app.shred.android.ui.workout.WorkoutInProgressFragment

// Reference to WorkoutInProgressFragment's log action: forwards it to the exercise fragment on screen
class LogExerciseFunction(private val receiver: WorkoutInProgressFragment) : () -> Unit {
    override fun invoke() {
        // Throws if there are no child fragments. Any child that is not an ExerciseLogFragment is
        // ignored.
        val currentFragment = receiver.childFragmentManager.fragments.get(0)
        if (currentFragment is ExerciseLogFragment) {
            currentFragment.showWeightLogDialog()
        }
    }
}
