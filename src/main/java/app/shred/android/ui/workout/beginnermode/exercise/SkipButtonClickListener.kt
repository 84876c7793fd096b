/*
 * Tapping skip finishes the current circuit or set at once through the shared view model.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.view.View

internal class SkipButtonClickListener(
    private val fragment: BeginnerExerciseFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.workoutViewModel.completeCircuitOrSet()
    }
}
