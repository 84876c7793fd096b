package app.shred.android.util

import app.profile.followers.FollowerModel
import app.shred.android.feature.profile.followers.data.api.FollowerResponse

/** A follower or followed user as the followers lists show it; absent optional fields become empty. */
fun FollowerResponse.toFollowerModel(): FollowerModel =
    FollowerModel(
        firstName = firstName,
        lastName = lastName ?: "",
        username = username ?: "",
        avatar = avatar ?: "",
        isPrivate = isPrivate,
        showFullName = showFullName
    )
