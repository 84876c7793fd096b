/*
 * A plain track value that holds its own id and its genre's id.
 */
package app.music.model

data class MusicTrackImpl(
    val id: Int,
    val musicGenreId: Int,
): MusicTrack
