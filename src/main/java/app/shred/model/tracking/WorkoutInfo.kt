/*
 * Holds a mutable pair of ids; the mappers set any missing id to -1.
 */
package app.shred.model.tracking

data class WorkoutInfo(
    var workoutId: Int,
    var progressId: Int,
)
