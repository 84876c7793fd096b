/*
 * Holds one avatar asset decoded by kotlinx.serialization, mapping snake_case keys onto the
 * properties.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required and non-null, so decoding fails on a missing key; tags keeps its own
 * name as the key.
 */
@Serializable
data class AvatarAssetEntity (
    @SerialName("asset_id")
    val assetId: Int,

    @SerialName("object_url")
    val objectUrl: String,

    @SerialName("object_source")
    val objectSource: String,

    @SerialName("file_extension")
    val fileExtension: String,

    val tags: List<String>
)
