/*
 * Profile counts decoded from /baseUserInfo. With both Gson and kotlinx annotations mapping
 * identical keys, either library reads the same JSON.
 */
package app.shred.android.feature.user.data.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    @SerializedName("workoutQuantity")
    val workoutQuantity: Int,
    @SerializedName("followersQuantity")
    val followersQuantity: Int,
    @SerializedName("followingQuantity")
    val followingQuantity: Int,
    @SerializedName("cheersReceived")
    val cheersReceived: Int
)
