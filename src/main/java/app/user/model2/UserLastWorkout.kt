/*
 * Records where the user left their last workout: the workout, circuit, exercise and set
 * positions, status, progress id and shreds.
 */
package app.user.model2

import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.model.tracking.WorkoutDetail

data class UserLastWorkout(
    var workout: WorkoutDetail?,
    var circuitIndex: Int,
    var exerciseIndex: Int,
    var lastChangedAt: Long,
    var workoutStatus: WorkoutStatus?,
    var setIndex: Int,
    var progressID: Int,
    var shreds: List<WorkoutDetail>?,
)
