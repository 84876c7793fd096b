/*
 * Serializable genre detail with its id from "music_genre_id", its name, and its track list from
 * "tracks".
 */
package app.shred.android.feature.classMusic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicGenreDetailEntity(
    @SerialName("music_genre_id")
    val id:Int,
    val name:String,
    @SerialName("tracks")
    val trackList:List<MusicTrackDetailEntity>
)
