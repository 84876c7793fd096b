/*
 * Hides the tooltip's root view, then passes the tooltip to its optional close listener; a null
 * listener means it is only hidden.
 */
package app.shred.android.ui.tabs

import android.view.View
import app.shred.android.ui.views.TooltipHintView

class TooltipCloseClickListener(private val tooltipView: TooltipHintView) : View.OnClickListener {
    override fun onClick(v: View?) {
        tooltipView.binding.root.visibility = View.GONE
        tooltipView.onCloseTooltipListener?.invoke(tooltipView)
    }
}
