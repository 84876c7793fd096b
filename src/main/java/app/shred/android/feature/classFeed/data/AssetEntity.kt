/*
 * Maps a JSON asset with snake_case keys onto fields; source may be null, and an absent tags key
 * yields an empty list.
 */
package app.shred.android.feature.classFeed.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetEntity(
    @SerialName("asset_id")
    val id: Int,
    @SerialName("object_url")
    val url: String,
    @SerialName("object_source")
    val source: String?,
    @SerialName("file_extension")
    val fileExtension: String,
    val tags: List<String> = emptyList()
)
