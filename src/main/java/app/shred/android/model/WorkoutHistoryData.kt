/*
 * Holds mutable workout history: optional last workout, progress records, last-week workout count.
 */
package app.shred.android.model

import app.shred.android.data.entity.UserProgress

data class WorkoutHistoryData(
    var lastWorkout: WorkoutItem?,
    var userProgresses: List<UserProgress>,
    var numOfWorkoutsLastWeek: Int
)
