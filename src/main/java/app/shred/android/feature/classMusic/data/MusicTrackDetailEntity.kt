/*
 * Serializable track entry within a genre detail, holding the track id, its owning genre id and
 * its asset.
 */
package app.shred.android.feature.classMusic.data

import app.shred.android.feature.classFeed.data.AssetEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicTrackDetailEntity(
    @SerialName("music_track_id")
    val id:Int,
    @SerialName("music_genre_id")
    val musicGenreId:Int,
    val asset: AssetEntity
)
