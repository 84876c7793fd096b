/*
 * Carries a recording file's URL, track type and slice track time for one user and class, under
 * snake_case JSON keys.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FileRecordingEntity(

    @SerialName("user_id")
    val userId: Int,

    @SerialName("class_id")
    val classId: Int,

    @SerialName("url")
    val url: String,

    @SerialName("track_type")
    val trackType: String,

    @SerialName("slice_track_time")
    val sliceTrackTime: Double
)
