/*
 * Holds a day's workout groups and activities; either list may be null.
 */
package app.shred.android.model

data class DayWorkoutHistoryModel(
    val workoutGroups: List<WorkoutsGroupModel>?,
    val activities: List<ActivityHistoryModel>?
)
