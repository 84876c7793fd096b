package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.ClassVideoFragment

/**
 * Any failure from createPlayer is dropped, leaving the view without a player.
 */
internal suspend fun ClassVideoFragment.prepareVideoViewCoroutine2(videoUrl: String) {
    // A failed player creation is ignored
    classSessionManager.createPlayer().onSuccess { player ->
        binding!!.classVideoView.player = player
        player.z(playerListener)
        player.x(0)
        d1.z.a.N(player, videoUrl)
        player.d()
    }
}
