/*
 * Holds a class's room as decoded from JSON, with its user rooms and optional Agora credentials.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only agoraCredentials may be missing from the payload; the user_rooms key is required, though an
 * empty array still decodes.
 */
@Serializable
data class ClassResponseEntity(
    @SerialName("room_id")
    val roomId: Int,

    @SerialName("class_id")
    val classId: Int,

    @SerialName("name")
    val name: String,

    @SerialName("membership_closed")
    val membershipClosed: Boolean,

    @SerialName("created_at")
    val createdAt: String,

    @SerialName("updated_at")
    val updatedAt: String,

    @SerialName("user_rooms")
    val userRooms: List<UserRoomEntity>,

    @SerialName("agora_credentials")
    val agoraCredentials: AgoraCredentialsEntity? = null
)
