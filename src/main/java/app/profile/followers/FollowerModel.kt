/*
 * Immutable data for one follower row shown in the followers list.
 */
package app.profile.followers

data class FollowerModel(
    val firstName: String,
    val lastName: String,
    val username: String,
    val avatar: String,
    val isPrivate: Boolean,
    val showFullName: Boolean
)
