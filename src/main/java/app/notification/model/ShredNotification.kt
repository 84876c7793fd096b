/*
 * Immutable notification record holding the message, NotificationType, date, avatar, user id and
 * progress id.
 */
package app.notification.model

data class ShredNotification(
    val id: Long,
    val message: String,
    val type: NotificationType,
    val date: Long,
    val avatar: String,
    val userId: Long,
    val displayWeightsOnPublicProfile: Boolean,
    val progressId: Long
)
