/*
 * Wraps a TooltipController as a (View) -> Unit function so it can be passed as a click callback.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View

/**
 * Forwards the clicked view to [TooltipController.onCloseTooltipAction]
 */
class CloseTooltipFunction(private val receiver: TooltipController ) : (View) -> Unit {
    override fun invoke(view: View) {
        return receiver.onCloseTooltipAction(view)
    }
}
