package app.shred.android.feature.workout.customWorkout.ui

import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment

/**
 * Callback for dismissing the dialog.
 * 
 * Used as the action of the warning dialog shown by StateRenderer.
 * 
 * This callback closes the dialog without any result.
 */
class DismissDialogAction(private val dialogFragment: CustomWorkoutDialogFragment) : Function0<Unit> {
    /**
     * This is the same dismiss() call that SideEffectCollector makes, but no
     * fragment result is set first.
     */
    override fun invoke() {
        // Close the dialog without any result
        dialogFragment.dismiss()
    }
}
