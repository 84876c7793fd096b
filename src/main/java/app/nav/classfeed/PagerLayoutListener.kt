/*
 * After each global layout pass, this listener checks whether the first class card is fully on
 * screen. It measures the secondary pager's visible rectangle and emits a visibility action for
 * card 0 into the fragment's view model action channel.
 */
package app.nav.classfeed

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import app.shred.android.feature.classFeed.presentation.ClassFeedFragment
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardAction

class PagerLayoutListener(
    private val pager: ViewPager2,
    private val fragment: ClassFeedFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * binding!! throws if the fragment's binding is null when a layout pass fires.
     */
    override fun onGlobalLayout() {

        val rec = Rect()
        // getGlobalVisibleRect fills rec with the part of the pager that shows in window
        // coordinates, and only its height is compared.
        fragment.binding!!.secondaryPager.getGlobalVisibleRect(rec)
        // E.g. height 800 with 799 or 800 visible, on page 0, counts as fully visible. Anything
        // else reports card 0 hidden.
        if (rec.height() >= fragment.binding!!.secondaryPager.height - 1 && pager.currentItem == 0) {
            fragment.viewModel.actionChannel.tryEmit(ClassCardAction.CardFullyVisible(0))
        } else {
            fragment.viewModel.actionChannel.tryEmit(ClassCardAction.CardHidden(0))
        }
    }
}
