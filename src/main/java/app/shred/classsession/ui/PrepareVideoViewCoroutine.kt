package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.AsyncVideoFragment

/**
 * On failure nothing is attached or reported, and the view keeps no player.
 */
suspend fun AsyncVideoFragment.prepareVideoView(videoUrl: String)  {
    //create and show the video view
    classSessionManager.createVideoPlayer(requestKey).onSuccess { player ->
        binding.asyncVideoView.player = player
        player.z(playerListener)
        player.x(2)
        d1.z.a.N(player, videoUrl)
        player.d()
    }
}
