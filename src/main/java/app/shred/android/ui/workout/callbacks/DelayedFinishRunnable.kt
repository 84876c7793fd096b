/*
 * Runnable that asks the fragment's workout view model to trigger finishing.
 */
package app.shred.android.ui.workout.callbacks

class DelayedFinishRunnable(private val parent: ExerciseCardioFragment) : Runnable {
    override fun run() {
        parent.workoutViewModel.triggerFinish()
    }
}
