package app.notification.model

/**
 * A row of the notifications list: the notifications the server sent (GET /push_notifications), whose id
 * the list pages on.
 */
typealias NotificationItem = ShredNotification
