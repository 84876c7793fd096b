package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token pair inside AccessTokenResponse, with keys for both Gson and kotlinx.serialization.
 * The access token goes in the Authorization header; the refresh token is only sent to /refresh
 * to get a new pair.
 */
@Serializable
data class AccessToken(
    @SerializedName("access_token")
    @SerialName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    @SerialName("refresh_token")
    var refreshToken: String? = null
)
