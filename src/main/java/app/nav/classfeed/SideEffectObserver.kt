/*
 * Connects view model side effects to class card video players. observe collects the effects flow.
 * For each play or stop action, it finds the card fragment at the event's position in the
 * secondary pager's adapter and plays or pauses that fragment's player.
 */
package app.nav.classfeed

import app.shred.android.feature.classFeed.presentation.ClassFeedFragment
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardPagerAdapter
import app.shred.android.feature.classFeed.presentation.classCard.action.VideoPreviewAction
import kotlinx.coroutines.flow.collect

class SideEffectObserver(
    private val fragment: ClassFeedFragment
) {
    /**
     * Returns only when the effects flow completes, so the calling coroutine stays busy
     * collecting. Any other event type falls through the when and is ignored. The action is
     * skipped without error if the adapter is not a ClassCardPagerAdapter, if no fragment is found
     * at the position, or if that fragment has no player.
     */
    suspend fun observe(){

        // Starts or stops the preview video of the class card at the given position
        fragment.viewModel.effects.collect { event ->
            when (event) {
                is VideoPreviewAction.PlayVideoPreview -> {
                    (fragment.binding!!.secondaryPager.adapter as? ClassCardPagerAdapter)
                        ?.findFragmentAt(event.cardPosition)?.videoPlayer?.play()
                }
                is VideoPreviewAction.StopVideoPreview -> {
                    (fragment.binding!!.secondaryPager.adapter as? ClassCardPagerAdapter)
                        ?.findFragmentAt(event.cardPosition)?.videoPlayer?.pause()
                }
            }
        }
    }
}
