/*
 * Creates a player through the repository and attaches it, with the fragment's listener, to the
 * video view. It then loads the given URL and starts preparing it.
 */
package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.ClassVideoFragment
import com.google.android.exoplayer2.MediaItem

internal suspend fun ClassVideoFragment.prepareVideoViewCoroutine2(videoUrl: String) {
    // A failed player creation is ignored
    classSessionManager.createPlayer().onSuccess { player ->
        binding!!.classVideoView.player = player
        player.addListener(playerListener)
        // 0 is the player's repeat-off mode, so the video plays once and stops at its end.
        player.setRepeatMode(0)
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        player.prepare()
    }
}
