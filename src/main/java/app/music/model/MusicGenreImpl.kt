/*
 * A plain genre value that holds an integer id and a name.
 */
package app.music.model

data class MusicGenreImpl(
    val id: Int,
    val name: String,
): MusicGenre
