/*
 * Keeps ExoPlayer instances in a map keyed by id and creates them on demand. Play, release,
 * readiness and cleanup run on the main dispatcher. playVideo needs getOrCreatePlayer to have run
 * first for that id.
 */
package app.video

import app.logging.Timber
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import java.util.UUID

class VideoPlayerManagerImpl(
    private val videoPlayerFactory: VideoPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) : VideoPlayerManager {

    /**
     * Ids map to live players until they are released or cleaned up.
     */
    private val players = mutableMapOf<String, ExoPlayer>()

    override fun getOrCreatePlayer(playerId: String): ExoPlayer {
        return players[playerId]
            ?: videoPlayerFactory.createPlayer()
                .also {
                    Timber.debug("Video Player $playerId created")
                    players[playerId] = it
                }
    }

    override suspend fun playVideo(playerId: String) {
        withContext(mainDispatcher) {
            val player = players[playerId]
                ?: error("Cannot play video with ID = $playerId as it does not exist yet.")

            player.play()
        }
    }

    override suspend fun releaseVideoPlayer(playerId: String) {
        withContext(mainDispatcher) {
            players[playerId]?.stop()
            players[playerId]?.release()
            players.remove(playerId)

            Timber.debug("Video Player $playerId released")
        }
    }

    override suspend fun areVideoPlayersReady(playerIds: Array<String>): Boolean {
        return withContext(mainDispatcher) {
            // Any id without a player gives false, e.g. ["a","b"] when only "a" exists.
            if (!players.keys.containsAll(playerIds.toList())) {
                return@withContext false
            }

            players
                .filterKeys { key -> playerIds.contains(key) }
                .values.all { player -> player.playbackState == Player.STATE_READY }
        }
    }

    override suspend fun cleanUpPlayers() {
        withContext(mainDispatcher) {
            players.keys.forEach { key ->
                val player = players[key]
                player?.stop()
                player?.release()
            }
            // Entries are removed only after the loop, because removing them while iterating the
            // key set would fail.
            players.clear()
        }
    }

    override fun generatePlayerId(): String {
        return UUID.randomUUID().toString()
    }
}
