/*
 * Holds one user's membership in one room, with its timestamps kept as strings.
 */
package app.classdetail.model

data class UserRoom(
    val userRoomId: Int,
    val userId: Int,
    val roomId: Int,
    val joinedAt: String,
    val membershipStartedAt: String,
    val membershipEndedAt: String
)
