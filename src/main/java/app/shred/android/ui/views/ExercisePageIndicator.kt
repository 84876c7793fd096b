/*
 * Draws a row of 6 dp dots, one per page, rebuilding them all on each populateDots call. Dots
 * before the given position, at it and after it get three different circle backgrounds.
 */
package app.shred.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.shred.android.R
import app.shred.android.ui.tabs.DotState
import app.shred.android.util2.DimensionUtils

class ExercisePageIndicator : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = HORIZONTAL
    }

    fun populateDots(count: Int, position: Int) {
        removeAllViews()
        for(i in 0 until count) {
            val params = LayoutParams(DimensionUtils.dpToPx(context, 6F), DimensionUtils.dpToPx(context, 6F))
            // Every dot except the last gets a 14 dp end margin, so no space trails the row.
            if (i != count - 1)
                params.setMargins(0, 0, DimensionUtils.dpToPx(context, 14F), 0)
            // With 4 dots and position 2 the states are previous, previous, current, next. A
            // negative position makes every dot next, and one at or past count makes every dot
            // previous.
            val pos = when {
                i == position -> DotState.CURRENT
                i < position -> DotState.PREVIOUS
                else -> DotState.NEXT
            }
            val dotView = View(context)
            // The background is chosen by the declaration order of DotState's constants, not by
            // their names.
            when (pos.ordinal) {
                0 -> {
                    dotView.setBackgroundResource(R.drawable.bg_circle_white)
                }
                1 -> {
                    dotView.setBackgroundResource(R.drawable.bg_circle_stroke_white)
                }
                2 -> {
                    dotView.setBackgroundResource(R.drawable.bg_circle_grey20)
                }
            }
            dotView.layoutParams = params
            addView(dotView)
        }
    }
}
