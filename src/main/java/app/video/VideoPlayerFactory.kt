package app.video

import com.google.android.exoplayer2.ExoPlayer

/**
 * Each call returns a new player that the caller must release.
 */
interface VideoPlayerFactory {

    /**
     * Creates a new [ExoPlayer].
     */
    fun createPlayer(): ExoPlayer
}
