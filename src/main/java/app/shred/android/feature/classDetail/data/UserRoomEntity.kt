/*
 * Links a user to a room by ids, with join, membership start and membership end times.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Times stay unparsed strings; every key is required, since no field has a default.
 */
@Serializable
data class UserRoomEntity(

    @SerialName("user_room_id")
    val userRoomId: Int,

    @SerialName("user_id")
    val userId: Int,

    @SerialName("room_id")
    val roomId: Int,

    @SerialName("joined_at")
    val joinedAt: String,

    @SerialName("membership_started_at")
    val membershipStartedAt: String,

    @SerialName("membership_ended_at")
    val membershipEndedAt: String
    )
