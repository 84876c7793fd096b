package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson response; accessToken and message may be absent and stay null.
 */
data class AccessTokenResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("access_token")
    var accessToken: AccessToken? = null,
    @SerializedName("message")
    var message: ArrayList<String>? = null
)
