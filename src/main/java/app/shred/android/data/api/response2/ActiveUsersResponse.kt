package app.shred.android.data.api.response2

import com.google.gson.annotations.SerializedName

/**
 * GET /activeUsersCount: how many users worked out lately, and the first name and avatar path of some of them.
 */
data class ActiveUsersResponse(
  @SerializedName("avatars") val avatars: List<Avatar>? = null,
  @SerializedName("count") val count: String? = null,
) {
  data class Avatar(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("avatar") val avatar: String?,
  )
}
