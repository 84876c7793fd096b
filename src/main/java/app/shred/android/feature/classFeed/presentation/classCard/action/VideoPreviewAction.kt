/*
 * Requests to start or stop the video preview of the card at a given pager position.
 */
package app.shred.android.feature.classFeed.presentation.classCard.action

import app.shred.android.common.event.Handler2

sealed class VideoPreviewAction : Handler2 {

    data class PlayVideoPreview(
        val cardPosition: Int
    ) : VideoPreviewAction()

    data class StopVideoPreview(
        val cardPosition: Int
    ) : VideoPreviewAction()

}
