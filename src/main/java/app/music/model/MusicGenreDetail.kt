/*
 * Pairs a genre with its track list, and is itself also a genre.
 */
package app.music.model

data class MusicGenreDetail(
    val musicGenre: MusicGenre,
    val trackList: List<MusicTrackDetail>,
): MusicGenre
