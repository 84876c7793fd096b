/*
 * Implements the (View) -> Unit function type so it can serve as a click callback that hides the
 * rest tooltip and its overlay background.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.ui.workout.RestBetweenExercisesFragment

class RestTooltipDismissListener(private val fragment: RestBetweenExercisesFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding!!.overlayBackgroundView.visibility = View.GONE
        fragment.binding!!.restTooltipView.visibility = View.GONE
    }
}
