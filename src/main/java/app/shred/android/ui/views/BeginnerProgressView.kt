/*
 * Builds a horizontal strip of day items from styled attributes and marks finished days with a
 * check background. The constructor reads the day count, progress and text colour by index,
 * inflates one item per day labelled with its 1-based number, and then calls setProgress.
 * setProgress depends on the view's children being exactly those day items in order.
 */
package app.shred.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.StyleableIds
import app.shred.android.R

class BeginnerProgressView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = params

        val a = context.obtainStyledAttributes(attrs, StyleableIds.cardAttrs)
        val countDays = a.getInteger(0, 1)
        val dayProgress = a.getInteger(1, 0)
        val dayTextColor =
            a.getResourceId(2, R.color.grey19_text)
        var i = 0
        while (i < countDays) {
            val item = LinearLayout.inflate(
                context,
                R.layout.item_beginner_day_progress,
                null
            ) as LinearLayout
            // A weight of 1 on every item makes the days share the strip's width equally.
            item.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
            val textDay = item.findViewById<TextView>(R.id.day_text)!!
            textDay.setTextColor(context.getColor(dayTextColor))
            textDay.text = String.format(resources.getString(R.string.day_x), i + 1)
            this.addView(item)
            i++
        }
        this.setProgress(dayProgress)
        a.recycle()
    }

    fun setProgress(days: Int) {
        // The count is clamped to the number of day items, so with 5 days and a progress of 7 all
        // 5 get the check. A zero or negative count checks none. Items past the clamped count are
        // not touched here.
        val today = if (days > this.childCount) this.childCount else days
        for (i in 0 until today) {
            val item = this.getChildAt(i)
            val vDayItem = item.findViewById<View>(R.id.day_progress_view)!!
            vDayItem.background = context.getDrawable(R.drawable.ic_progress_check)
        }
    }
}
