/*
 * Declares suspend operations to prepare playback from uri strings, start it, and clean it up.
 */
package app.music.model

interface ClassMusicManager {

    suspend fun preparePlayback(uris: Array<String>): Result<Unit>

    suspend fun play()

    suspend fun cleanup()
}
