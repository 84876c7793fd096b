/*
 * Attaches the ExoPlayer created for requestKey to the fragment's video view and loads videoUrl
 * into it; if player creation fails, nothing happens.
 */
package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.AsyncVideoFragment
import com.google.android.exoplayer2.MediaItem

suspend fun AsyncVideoFragment.prepareVideoView(videoUrl: String)  {
    //create and show the video view
    classSessionManager.createVideoPlayer(requestKey).onSuccess { player ->
        binding.asyncVideoView.player = player
        // The listener is added before prepare, so it receives the state changes that preparing
        // triggers.
        player.addListener(playerListener)
        player.setRepeatMode(2)
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        player.prepare()
    }
}
