package app.music.presentation

import app.music.model.ClassMusicManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClassMusicManagerImpl(
    private val mediaPlayer: SimpleExoPlayer,
    private val mainDispatcher: CoroutineDispatcher,
) : ClassMusicManager {

    /**
     * Loads the given uris into the player as a repeating playlist of music at low volume
     * and prepares it, on the main dispatcher.
     *
     * @param uris All the uris of the source of music files that we want to load in player.
     *
     * @return [Result] with [Unit] once the player has been prepared.
     */
    override suspend fun preparePlayback(uris: Array<String>): Result<Unit> {
        // ExoPlayer must be used from a single application thread, so each call switches to
        // mainDispatcher.
        return withContext(mainDispatcher) {
            val mediaItems = uris.map { MediaItem.fromUri(it) }
            // Passing true resets playback to the start of the first item and replaces any earlier
            // playlist.
            mediaPlayer.setMediaItems(mediaItems, true)

            // Passing true makes the player handle audio focus, so it pauses when another app
            // takes focus.
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            // Volume runs from 0 to 1, so 0.1 keeps the music in the background.
            mediaPlayer.volume = 0.1f
            // Loops the whole playlist, not a single track.
            mediaPlayer.repeatMode = Player.REPEAT_MODE_ALL
            mediaPlayer.prepare()

            Result.success(Unit)
        }
    }

    /**
     * Implementation to start playback.
     *
     */
    override suspend fun play() {
        withContext(mainDispatcher) {
            // If the player is not ready yet, playback begins once it is.
            mediaPlayer.playWhenReady = true
        }
    }


    /**
     * Implementation to stop and release the ExoPlayer instance to free up resources.
     *
     */
    override suspend fun cleanup() {
        withContext(mainDispatcher) {
            mediaPlayer.stop()
            // A released player must not be used again, so it cannot be prepared afterwards.
            mediaPlayer.release()
        }
    }
}
