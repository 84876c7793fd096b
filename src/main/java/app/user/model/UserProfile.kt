package app.user.model

import app.feed.model.Asset

/**
 * The owner of a class or a recording.
 */
data class UserProfile(
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val userName: String,
    val email: String,
    val gender: String,
    val bio: String,
    val joinedAt: String,
    val avatarUrl: String?,
    val avatarAsset: Asset?
)
