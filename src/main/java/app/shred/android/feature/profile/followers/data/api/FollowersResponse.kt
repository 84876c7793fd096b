/*
 * Wraps a list of FollowerResponse items found under the JSON key "followers".
 */
package app.shred.android.feature.profile.followers.data.api

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list has no default, so kotlinx decoding fails when the key is missing.
 */
@Serializable
data class FollowersResponse(
    @SerializedName("followers") @SerialName("followers")val followers: List<FollowerResponse>,
)
