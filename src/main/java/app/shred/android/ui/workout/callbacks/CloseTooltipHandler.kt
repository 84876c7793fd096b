/*
 * Forwards a tooltip-close click on a view to the cardio exercise fragment.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View

class CloseTooltipHandler(private val controller: ExerciseCardioFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        controller.onCloseTooltipAction(it)
    }
}
