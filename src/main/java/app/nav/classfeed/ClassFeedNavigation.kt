/*
 * Navigation events for the class feed: either nothing to do, or a deep link that carries the
 * class sharing data.
 */
package app.nav.classfeed

import app.shred.android.common.event.Event
import app.shred.android.feature.classFeed.presentation.ClassSharingData

sealed class ClassFeedNavigation: Event {
    object Empty : ClassFeedNavigation()
    data class DeepLinkToClass(val classSharingData: ClassSharingData) : ClassFeedNavigation()
}
