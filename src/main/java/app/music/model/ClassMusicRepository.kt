/*
 * Declares a suspend lookup of a genre's playlist by integer id, with failure reported through
 * Result.
 */
package app.music.model

interface ClassMusicRepository {

    suspend fun getGenrePlaylist(id: Int): Result<MusicGenreDetail>
}
