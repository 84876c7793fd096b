package app.shred.android.feature.classFeed.presentation.asyncSelection2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves the current selected item to the end of the list such that the current selected item is the last one shown.
 * This ensures that the current item is always on top visually.
 */
class ChildDrawingOrder(val viewPager: ViewPager2) : RecyclerView.ChildDrawingOrderCallback {
    /**
     * Example: childCount 4, with the current item in child 1, gives the order 0, 2, 3, 1. Children
     * before the current item keep their slot, later ones shift down one, and the current item is
     * drawn last. While no attached child holds the current item, the order is left as it is.
     */
    override fun onGetChildDrawingOrder(childCount: Int, i: Int): Int {
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val current = (0 until childCount).firstOrNull {
            recyclerView.getChildAdapterPosition(recyclerView.getChildAt(it)) == viewPager.currentItem
        } ?: return i
        return if (i == childCount - 1) current
        else if (i >= current) i + 1
        else i
    }
}
