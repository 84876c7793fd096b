package app.ui.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom RecyclerView item decoration that draws a divider between items.
 *
 * @constructor Creates a divider item decoration with a given drawable.
 * @param divider the drawable used as a divider between items
 */
class DividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Cached from the layout manager in getItemOffsets and read by onDraw, so drawing uses the orientation seen when
     * offsets were last computed. Zero matches LinearLayoutManager.HORIZONTAL.
     */
    private var orientation: Int = 0

    /**
     * Adds the divider space between items by setting offsets based on layout orientation.
     *
     * @param outRect the Rect to receive the output
     * @param view the child View to decorate
     * @param parent the RecyclerView this ItemDecoration is decorating
     * @param state the current RecyclerView.State
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        val position = layoutParams.viewLayoutPosition

        // Cleared first so the early return below leaves the first item with zero offsets.
        outRect.set(0, 0, 0, 0)

        if (parent.getChildAdapterPosition(view) == 0) {
            // don't add a divider before the first item in a list
            return
        }

        // The cast throws ClassCastException for any layout manager that is not a
        // LinearLayoutManager.
        orientation = (parent.layoutManager as LinearLayoutManager).orientation

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The offset reserves exactly the drawable's intrinsic size, which onDraw also uses as the
            // divider thickness, so both must stay in step.
            outRect.left = divider.intrinsicWidth
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        }
    }

    /**
     * Draws dividers between consecutive items in the RecyclerView.
     *
     * @param canvas the Canvas to draw on
     * @param parent the RecyclerView being decorated
     * @param state the current RecyclerView.State
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom

            val childCount = parent.childCount
            // Stops at the second-to-last child so no divider follows the last visible child; with
            // zero or one child the range is empty.
            for (i in 0..childCount - 2) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts just past the child's end margin and spans the parent's
                // height inside its padding.
                val left = child.right + params.rightMargin
                val right = left + divider.intrinsicWidth

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0..childCount - 2) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
