/*
 * Maps one preview video asset from JSON, with @SerialName binding the snake_case keys to
 * properties; tags is read under its own name.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoPreviewAssetEntity(
    @SerialName(value = "asset_id")
    val assetId: Int,
    @SerialName(value = "object_url")
    val objectUrl: String,
    @SerialName(value = "object_source")
    val objectSource: String,
    @SerialName(value = "file_extension")
    val fileExtension: String,
    val tags: List<String>
)
