/*
 * Serializable credentials, where JSON channel_name maps to channelName and uid and token keep
 * their names.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgoraCredentialsEntity(
    @SerialName("channel_name")
    val channelName: String,
    val uid: Int,
    val token: String
)
