/*
 * Builds a new ExoPlayer with default settings from the given context on every call.
 */
package app.video

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

class VideoPlayerFactoryImpl(
    private val context: Context
) : VideoPlayerFactory {

    override fun createPlayer(): ExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }
}
