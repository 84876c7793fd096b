package app.shred.android.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.di.StyleableIds
import app.shred.android.R

class DotLineView : LinearLayout {
    var totalDots = 0
    // Set directly while the dots are created; the public setter repaints them
    private var highlighted = 0
    var highlightCount: Int
        get() = highlighted
        set(highlightCount) {
            highlighted = highlightCount
            if (highlightCount >= totalDots) throw IndexOutOfBoundsException()
            // Paints highlightCount + 1 dots counting back from the last child: with 5 dots and a
            // count of 2, children 4, 3 and 2. The other dots are dimmed.
            for (i in 0 until totalDots) {
                val dot = getChildAt(i) as ImageView
                dot.setImageResource(if (i >= totalDots - 1 - highlightCount) R.drawable.ic_dot_orange_8dp else dimmedDrawable)
            }
        }
    var highlightedDrawable = 0
    var dimmedDrawable = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL

        val params =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams = params
        gravity = Gravity.CENTER

        val a = context.obtainStyledAttributes(attrs, StyleableIds.buttonAttrs)
        // Indices refer to positions in StyleableIds.buttonAttrs, so reordering that array changes
        // which attribute each read gets.
        totalDots = a.getInt(2, 0)
        highlighted = a.getInt(3, 0)
        highlightedDrawable = a.getResourceId(0, R.drawable.ic_dot_8dp)
        dimmedDrawable = a.getResourceId(1, R.drawable.ic_dot_8dp)
        // Child 0 gets i = totalDots, so with 4 dots and 2 highlighted the last two children
        // get highlightedDrawable.
        for (i in totalDots downTo 1) {
            val dot = LayoutInflater.from(context).inflate(R.layout.dot_line_view, this, false) as ImageView
            dot.setImageResource(if (i <= highlightCount) highlightedDrawable else dimmedDrawable)
            addView(dot)
        }
        a.recycle()
    }
}
