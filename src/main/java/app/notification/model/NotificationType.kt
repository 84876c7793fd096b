/*
 * Enumerates the eleven kinds of notification a ShredNotification can carry. Each constant is
 * constructed with a human-readable label string.
 */
package app.notification.model

enum class NotificationType(label: String) {
    LIKE("Like"),
    LIVE_LIKE("Live Like"),
    NEW_FOLLOWER("New Follower"),
    TEAM_STARTED_WORKOUT("Team Started Workout"),
    USERS_STARTED_WORKOUT("Users Started Workout"),
    TARGETED_MESSAGE("Targeted Message"),
    MILESTONE("Milestone"),
    LEADER_UPDATED_WORKOUT("Leader Updated Workout"),
    LEADER_STARTED_SHRED("Leader Started Shred"),
    WORKOUT_BUDDIES("Workout Buddies"),
    LEADER_INTERRUPTED_CONNECTION("Leader Interrupted Connection")
}
