/*
 * Serializable record of a recording file tied to a user and a class, with snake_case JSON keys
 * and a track type limited to two singletons, video and audio. The nested TrackTypeSerializer
 * turns their string values back into those objects.
 */
package app.shred.android.feature.recording.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileRecordingEntity(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("class_id")
    val classId: Int,
    val url: String,
    @SerialName("track_type")
    val trackType: TrackTypeEntity,
    @SerialName("slice_track_time")
    val sliceTrackTime: Long
) {
    @Serializable(with = TrackTypeEntity.TrackTypeSerializer::class)
    sealed class TrackTypeEntity(val name: String) : StringEntityType() {
        override fun getValue(): String = name

        object VideoTrackType : TrackTypeEntity("video")
        object AudioTrackType : TrackTypeEntity("audio")

        object TrackTypeSerializer : StringEntityTypeSerializer<TrackTypeEntity>() {
            /**
             * This is the inverse of getValue. Each known string returns its shared object, so
             * decoded values compare by identity. Any other string, including a different casing,
             * throws IllegalStateException through error().
             */
            override fun fromValue(value: String): TrackTypeEntity = when (value) {
                "video" -> VideoTrackType
                "audio" -> AudioTrackType
                else -> error("Track Type $value not supported")
            }
        }
    }
}
