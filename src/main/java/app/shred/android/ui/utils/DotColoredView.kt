/*
 * Lays out its children in a centered horizontal row and gives itself wrap-content layout
 * parameters when built; it adds no children itself.
 */
package app.shred.android.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class DotColoredView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams = params
        gravity = Gravity.CENTER
    }
}
