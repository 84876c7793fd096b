/*
 * One shared listener that starts each prepared MediaPlayer in looping playback.
 */
package app.landing

import android.media.MediaPlayer

object LoopingPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.start()
    }
}
