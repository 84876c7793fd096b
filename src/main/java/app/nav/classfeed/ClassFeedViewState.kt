/*
 * Screen state for the class feed: a loading marker, then a loaded state that holds the highlight
 * list and the class list.
 */
package app.nav.classfeed

import app.classdetail.model.ClassDetail
import app.feed.model.AsyncHighlight
import app.shred.android.common.event.Callback2

sealed class ClassFeedViewState: Callback2 {

    object Loading : ClassFeedViewState()
    data class LoadedState(
        val asyncHighlights: List<AsyncHighlight>,
        val classFeed: List<ClassDetail>
    ) : ClassFeedViewState()
}
