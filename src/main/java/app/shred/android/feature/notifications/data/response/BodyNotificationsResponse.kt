/*
 * Gson fills this from a JSON body, reading its "code" integer and turning each element of the
 * "notifications" array into a NotificationResponse.
 */
package app.shred.android.feature.notifications.data.response

import com.google.gson.annotations.SerializedName

data class BodyNotificationsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("notifications") val notifications: List<NotificationResponse>
)
