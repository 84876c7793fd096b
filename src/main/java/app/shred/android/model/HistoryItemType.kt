/*
 * Distinguishes history entries as either an activity or a workout.
 */
package app.shred.android.model

enum class HistoryItemType {
    ACTIVITY,
    WORKOUT
}
