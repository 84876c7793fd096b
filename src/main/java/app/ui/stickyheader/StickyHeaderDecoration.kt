/*
 * Draws a pinned section header over a RecyclerView: on each frame it asks a HeaderAdapter which
 * header owns the topmost visible item, inflates and binds a fresh view for it, measures it to the
 * list width and draws it at the top. It then walks the visible children to find the one crossing
 * the header's bottom edge; when that child is itself a header, the pinned header is shifted up so
 * the next header appears to push it away. The adapter supplies the mapping from items to headers,
 * the layout and the binding.
 */
package app.ui.stickyheader

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(private val listener: HeaderAdapter) : RecyclerView.ItemDecoration() {

    /**
     * Public; updated to the measured height of the header drawn last, and 0 before the first
     * draw.
     */
    var headerHeight = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)

        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val headerPosition = listener.getHeaderPosition(topChildPosition)
        val layoutResource = listener.getHeaderLayoutRes(headerPosition)

        // A new view is inflated and bound on every draw pass; it is never attached to the parent,
        // so it must be measured and laid out by hand below.
        val headerView = LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)

        listener.bindHeader(headerView, headerPosition)

        // Exact parent width, unbounded height; getChildMeasureSpec then subtracts the padding and
        // applies the header's own layout params.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth =
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                headerView.layoutParams.width
            )
        val childHeight =
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                headerView.layoutParams.height
            )

        headerView.measure(childWidth, childHeight)

        headerHeight = headerView.measuredHeight
        headerView.layout(0, 0, headerView.measuredWidth, headerHeight)

        val headerBottom = headerView.bottom

        val childCount = parent.childCount

        // Find the view immediately below the header view
        var viewBelowHeader: View? = null
        var headerOffset = 0

        // Stops at the first child that starts at or above headerBottom and ends below it, meaning
        // it sits under the pinned header.
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)

            // If the child at position i is a header, offset its bottom
            // by the difference between the header height and its own height
            headerOffset = if (headerPosition != i && listener.isHeaderPosition(
                    parent.getChildAdapterPosition(
                        child
                    )
                )
            ) {
                headerHeight - child.height
            } else 0

            val childBottom: Int =
                if (child.top > 0) {
                    child.bottom + headerOffset
                } else {
                    child.bottom
                }

            if (childBottom > headerBottom && child.top <= headerBottom) {
                viewBelowHeader = child
                break
            }
        }

        if (viewBelowHeader != null && listener.isHeaderPosition(parent.getChildAdapterPosition(viewBelowHeader))) {

            c.save()
            // Example: headerHeight 100 and the next header's top at 60 gives a shift of -40, so
            // the pinned header spans -40 to 60 and ends where the next one begins.
            c.translate(0f, viewBelowHeader.top.toFloat() - headerView.height)
            headerView.draw(c)
            c.restore()

        } else {

            c.save()
            c.translate(0f, 0f)
            headerView.draw(c)
            c.restore()
        }
    }

    /**
     * Methods required in order to perform operations on the offscreen view.
     */
    interface HeaderAdapter {

        /**
         * Layout resource inflated for the header at this adapter position.
         */
        fun getHeaderLayoutRes(headerPosition: Int): Int

        fun bindHeader(headerView: View, headerPosition: Int)

        /**
         * Maps any item's adapter position to the adapter position of its section header.
         */
        fun getHeaderPosition(itemPosition: Int): Int

        fun isHeaderPosition(itemPosition: Int): Boolean
    }
}
