/*
 * Dismisses the rest tooltip by setting both the tooltip and its overlay to GONE, so neither one
 * keeps taking layout space.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.ui.workout.RestBetweenExercisesFragment

class RestTooltipHideClickListener(val fragment: RestBetweenExercisesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding!!.apply {
            overlayBackgroundView.visibility = View.GONE
            restTooltipView.visibility = View.GONE
        }
    }
}
