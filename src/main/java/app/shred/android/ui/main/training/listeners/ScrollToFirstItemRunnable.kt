package app.shred.android.ui.main.training.listeners

import app.shred.android.ui.main.training.TrainingFragment

/**
 * Snaps the first visible item of the workout list into place.
 *
 * @constructor
 * @property fragment The parent fragment.
 */
internal class ScrollToFirstItemRunnable(
    private val fragment: TrainingFragment
) : Runnable {

    /**
     * @inheritdoc
     */
    override fun run() {
        // The list has no child while nothing is laid out, and then nothing is scrolled.
        val firstChild = fragment.binding!!.workoutRecyclerView.getChildAt(0)
        if (firstChild != null) {
            val snapDistance = fragment.workoutSnapHelper.calculateDistanceToFinalSnap(
                    fragment.layoutManager!!, firstChild
            )!!
            // Zero means the item is already snapped. For example, a 300 px distance on a 1080 px
            // screen scrolls 300 - 21 = 279 px.
            if (snapDistance[0] != 0) {
                // Scroll the remaining snap distance, less an offset of 2% of the screen width.
                fragment.binding!!.workoutRecyclerView.scrollBy(
                        snapDistance[0] - (fragment.screenWidth * 0.02).toInt(), 0
                )
            }
        }
    }
}
