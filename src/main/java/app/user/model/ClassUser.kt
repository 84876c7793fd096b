/*
 * Immutable user profile with names, email, bio, a join date string and an optional avatar as a
 * URL or an Asset.
 */
package app.user.model

import app.feed.model.Asset

data class ClassUser(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val userName: String,
    val email: String,
    val gender: String,
    val bio: String,
    val joinedAtDate: String,
    val avatarUrl: String?,
    val avatarAsset: Asset?
)
