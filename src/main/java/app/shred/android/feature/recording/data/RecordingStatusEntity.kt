/*
 * Models a recording's processing status decoded from JSON, pairing an overall status with a list
 * of file recording statuses.
 */
package app.shred.android.feature.recording.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id here is a string read from the "sid" key.
 */
@Serializable
data class RecordingStatusEntity (
    @SerialName("sid") val id: String,
    @SerialName("status") val status: String?,
    @SerialName("status_description") val statusDescription: String?,
    @SerialName("file_recording_statuses") val fileRecordingStatusList: List<FileRecordingStatusEntity>,
)
