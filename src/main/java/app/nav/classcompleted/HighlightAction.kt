/*
 * Highlight screen actions: setting up videos from URLs, dismissing, or sharing a string.
 */
package app.nav.classcompleted

import app.shred.android.common.event.Handler2

sealed class HighlightAction : Handler2 {
    data class SetupVideos(val highlightVideoUrlList: List<String>) : HighlightAction()
    object Dismiss : HighlightAction()
    data class Share(val data: String) : HighlightAction()
}
