/*
 * Converts API responses into database entities, building the nested half workout first and
 * reusing its id as the path's foreign reference.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.HalfWorkout
import app.shred.android.data.entity.WorkoutPath

fun HalfWorkoutResponse.toHalfWorkout(): HalfWorkout {
    // A missing UI display name becomes an empty string, and each muscle split is converted with
    // this half workout's id.
    return HalfWorkout(
        id,
        displayName,
        uiDisplayName ?: "",
        muscleSplit.map { it.toMuscleSplit(0, id) }
    )
}

fun WorkoutPathResponse.toWorkoutPath(): WorkoutPath {
    // Converting once here means the embedded half workout and the stored id passed below come
    // from the same object and always match.
    val halfWorkout = workout.toHalfWorkout()
    return WorkoutPath(
        id,
        workoutNumber,
        halfWorkout,
        halfWorkout.id
    )
}
