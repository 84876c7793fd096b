/*
 * Gson maps one notification JSON object onto this data class, with the @SerializedName keys
 * fixing which JSON field feeds each property.
 */
package app.shred.android.feature.notifications.data.response

import app.notification.model.NotificationType
import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("text") val message: String,
    @SerializedName("type") val type: NotificationType,
    @SerializedName("date") val date: Long,
    @SerializedName("imageName") val avatar: String,
    @SerializedName("userID") val userId: Long,
    @SerializedName("displayWeightsOnPublicProfile") val displayWeightsOnPublicProfile: Boolean,
    @SerializedName("progressID") val progressId: Long,
)
