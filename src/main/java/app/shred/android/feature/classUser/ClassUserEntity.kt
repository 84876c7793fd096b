package app.shred.android.feature.classUser

import app.shred.android.feature.classDetail.data.AvatarAssetEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The owner of a class or a recording as the classes server sends it.
 */
@Serializable
data class ClassUserEntity(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("first_name")
    val firstName: String = "",
    @SerialName("last_name")
    val lastName: String = "",
    @SerialName("username")
    val userName: String = "",
    val email: String = "",
    val gender: String = "",
    val bio: String = "",
    @SerialName("joined_at")
    val joinedAtDate: String = "",
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    @SerialName("avatar_asset")
    val avatarAsset: AvatarAssetEntity? = null
)
