/*
 * Models a serialized coaching record with an id, a text tip and a video tip, all nullable.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoachingEntity(
    @SerialName("id")
    val id: Int?,
    @SerialName("tip")
    val tip: String?,
    @SerialName("video_tip")
    val videoTip: String?
)
