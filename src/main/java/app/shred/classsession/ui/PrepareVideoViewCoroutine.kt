package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.AsyncVideoFragment
import app.shred.android.util.setMediaUrl

/**
 * On failure nothing is attached or reported, and the view keeps no player.
 */
suspend fun AsyncVideoFragment.prepareVideoView(videoUrl: String)  {
    //create and show the video view
    classSessionManager.createVideoPlayer(requestKey).onSuccess { player ->
        binding.asyncVideoView.player = player
        player.addListener(playerListener)
        player.setRepeatMode(2)
        player.setMediaUrl(videoUrl)
        player.prepare()
    }
}
