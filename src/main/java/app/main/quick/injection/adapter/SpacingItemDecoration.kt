/*
 * Gives every RecyclerView item the same margin on all four sides, read from the margin dimension
 * resource.
 */
package app.main.quick.injection.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The margin is read on each call. Neighbouring items each add it, so the gap between two
        // items is twice the margin.
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin)
        outRect.set(margin, margin, margin, margin)
    }
}
