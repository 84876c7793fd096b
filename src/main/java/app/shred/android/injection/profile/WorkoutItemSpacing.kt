/*
 * Adds the same spacing on all four sides of every item. Two neighbouring items therefore end up
 * twice the spacing apart, while an item at the edge gets a single spacing to the list border.
 */
package app.shred.android.injection.profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WorkoutItemSpacing(spacing: Int) : RecyclerView.ItemDecoration() {

    private val left: Int = spacing
    private val top: Int = spacing
    private val right: Int = spacing
    private val bottom: Int = spacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = left
        outRect.top = top
        outRect.right = right
        outRect.bottom = bottom
    }
}
