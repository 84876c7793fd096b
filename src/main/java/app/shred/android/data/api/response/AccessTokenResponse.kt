package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Read by Gson and by kotlinx.serialization (the keys are declared for both); accessToken and
 * message may be absent and stay null.
 */
@Serializable
data class AccessTokenResponse(
    @SerializedName("code")
    @SerialName("code")
    var code: Int,
    @SerializedName("access_token")
    @SerialName("access_token")
    var accessToken: AccessToken? = null,
    @SerializedName("message")
    @SerialName("message")
    var message: ArrayList<String>? = null
)
