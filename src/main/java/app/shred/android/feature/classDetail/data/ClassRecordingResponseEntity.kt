/*
 * Describes one class recording as decoded from snake_case JSON by kotlinx.serialization into
 * camelCase properties, carrying its ids, timing, storage location, publishing state and display
 * order. Nested entries come in as a list of file recordings, and a preview asset and the
 * recording's user may be attached.
 */
package app.shred.android.feature.classDetail.data

import app.shred.android.feature.classUser.ClassUserEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the five properties with a null default may be left out of the payload; omitting any other
 * key makes decoding fail, and every timestamp stays an unparsed string.
 */
@Serializable
data class ClassRecordingResponseEntity(
    @SerialName("recording_id")
    val recordingId: Int,

    @SerialName("user_id")
    val userId: Int,

    @SerialName("class_id")
    val classId: Int,

    @SerialName("recording_started_at")
    val recordingStartedAt: String? = null,

    @SerialName("recording_stopped_at")
    val recordingStoppedAt: String? = null,

    @SerialName("duration")
    val duration: Double,

    @SerialName("file_directory")
    val fileDirectory: String,

    @SerialName("file_name")
    val fileName: String,

    @SerialName("object_key")
    val objectKey: String,

    @SerialName("file_recordings")
    val fileRecordings: List<FileRecordingEntity>,

    @SerialName("published")
    val published: Boolean,

    @SerialName("display_index")
    val displayIndex: Int,

    @SerialName("video_preview_asset")
    val videoPreviewAsset: VideoPreviewAssetEntity? = null,

    @SerialName("highlight_priority")
    val highlightPriority: Int? = null,

    @SerialName("created_at")
    val createdAt: String,

    @SerialName("updated_at")
    val updatedAt: String,

    @SerialName("user")
    val user: ClassUserEntity? = null
)
