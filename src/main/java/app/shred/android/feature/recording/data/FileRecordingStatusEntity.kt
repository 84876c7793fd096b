/*
 * Serializable status of a recorded file with snake_case JSON keys. Here track_type stays a raw
 * String, so any value decodes without a lookup.
 */
package app.shred.android.feature.recording.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileRecordingStatusEntity(
    @SerialName("uid")
    val id: String,
    @SerialName("file_name")
    val fileName: String,
    @SerialName("is_playable")
    val isPlayable: Boolean,
    @SerialName("mixed_all_user")
    val mixedAllUser: Boolean,
    @SerialName("track_type")
    val trackType: String
)
