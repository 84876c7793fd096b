package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.ClassVideoFragment
import app.shred.android.util.setMediaUrl

/**
 * Any failure from createPlayer is dropped, leaving the view without a player.
 */
internal suspend fun ClassVideoFragment.prepareVideoViewCoroutine2(videoUrl: String) {
    // A failed player creation is ignored
    classSessionManager.createPlayer().onSuccess { player ->
        binding!!.classVideoView.player = player
        player.addListener(playerListener)
        player.setRepeatMode(0)
        player.setMediaUrl(videoUrl)
        player.prepare()
    }
}
