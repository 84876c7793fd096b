/*
 * Groups a channel name with the numeric uid and the token that go with it.
 */
package app.classdetail.model

data class AgoraCredentials(
    val channelName: String,
    val uid: Int,
    val token: String
)
