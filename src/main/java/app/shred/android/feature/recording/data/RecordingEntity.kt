/*
 * Models one recording decoded by kotlinx.serialization from snake_case JSON keys, with its file
 * recordings and an optional preview asset and user.
 */
package app.shred.android.feature.recording.data

import app.shred.android.feature.classFeed.data.AssetEntity
import app.shred.android.feature.classUser.ClassUserEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payloads without the preview asset or user keys decode with those fields set to null.
 */
@Serializable
data class RecordingEntity (
    @SerialName("recording_id") val id: Int,
    @SerialName("user_id") val userId: Int,
    @SerialName("duration") val duration: Float,
    @SerialName("file_recordings") val recordings: List<FileRecordingEntity>,
    @SerialName("video_preview_asset") val videoPreviewAsset: AssetEntity? = null,
    @SerialName("user") val user: ClassUserEntity? = null
)
