/*
 * Holds one follower's data as decoded from JSON, mapping snake_case and camelCase keys onto
 * Kotlin properties for both Gson and kotlinx.serialization.
 */
package app.shred.android.feature.profile.followers.data.api

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has the same key for both parsers. With kotlinx.serialization, absent nullable fields
 * fall back to null, while id, firstName, isPrivate and showFullName must be present.
 */
@Serializable
data class FollowerResponse(
    @SerializedName("id") @SerialName("id")val id: Int,
    @SerializedName("first_name") @SerialName("first_name")val firstName: String,
    @SerializedName("last_name") @SerialName("last_name")val lastName: String? = null,
    @SerializedName("username") @SerialName("username")val username: String? = null,
    @SerializedName("avatar") @SerialName("avatar")val avatar: String? = null,
    @SerializedName("isPrivate") @SerialName("isPrivate")val isPrivate: Boolean,
    @SerializedName("showFullName") @SerialName("showFullName")val showFullName: Boolean,
)
