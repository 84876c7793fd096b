/*
 * Describes one stored class recording: who made it for which class, its timing and storage
 * location, its media tracks, and whether it is published or highlighted. Timestamps stay strings,
 * and the start, stop, preview, priority and user fields may be null.
 */
package app.classdetail.model

import app.user.model.UserProfile

data class ClassRecordingResponse(
    val recordingId: Int,
    val userId: Int,
    val classId: Int,
    val recordingStartedAt: String?,
    val recordingStoppedAt: String?,
    val duration: Double,
    val fileDirectory: String,
    val fileName: String,
    val objectKey: String,
    val fileRecordings: List<MediaTrack>,
    val published: Boolean,
    val displayIndex: Int,
    val videoPreviewAsset: VideoPreviewAsset?,
    val highlightPriority: Int?,
    val createdAt: String,
    val updatedAt: String,
    val user: UserProfile?
)
