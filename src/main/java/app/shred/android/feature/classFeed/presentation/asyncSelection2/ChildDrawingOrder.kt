package app.shred.android.feature.classFeed.presentation.asyncSelection2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves the current selected item to the end of the list such that the current selected item is the last one shown.
 * This ensures that the current item is always on top visually.
 */
class ChildDrawingOrder(val viewPager: ViewPager2) : RecyclerView.ChildDrawingOrderCallback {
    /**
     * Example: childCount 4, currentItem 1 gives the order 0, 2, 3, 1. Children before the current
     * item keep their slot, later ones shift down one, and the current item is drawn last.
     */
    override fun onGetChildDrawingOrder(childCount: Int, i: Int): Int {
        return if (i == childCount - 1) viewPager.currentItem
        else if (i >= viewPager.currentItem) i + 1
        else i
    }
}
