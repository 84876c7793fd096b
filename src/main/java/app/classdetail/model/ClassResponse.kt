/*
 * Describes the room a class runs in, its user rooms and optional channel credentials.
 */
package app.classdetail.model

data class ClassResponse(
    val roomId: Int,
    val classId: Int,
    val name: String,
    val membershipClosed: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val userRooms: List<UserRoom>,
    val agoraCredentials: AgoraCredentials?
)
