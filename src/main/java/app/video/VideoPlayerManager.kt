package app.video

import com.google.android.exoplayer2.ExoPlayer

/**
 * Players are keyed by caller-chosen IDs, usually from generatePlayerId. After release an ID is
 * free; getOrCreatePlayer then builds a fresh player.
 */
interface VideoPlayerManager {

    /**
     * Returns the video player with the given [playerId]. If it doesn't exist,
     * it will be created.
     */
    fun getOrCreatePlayer(playerId: String): ExoPlayer

    /**
     * Starts playing the video player with the given [playerId].
     */
    suspend fun playVideo(playerId: String)

    /**
     * Releases the video player with the given [playerId].
     */
    suspend fun releaseVideoPlayer(playerId: String)

    /**
     * Checks whether the video players with the given [playerIds] are ready to be played.
     */
    suspend fun areVideoPlayersReady(playerIds: Array<String>): Boolean

    /**
     * Releases all the managed video players.
     */
    suspend fun cleanUpPlayers()

    /**
     * Generates a unique ID for a video player.
     */
    fun generatePlayerId(): String
}
