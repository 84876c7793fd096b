/*
 * Holds a main workout and optional HIIT and cardio workouts.
 */
package app.shred.model.tracking

data class WorkoutGroup(
    val workout: WorkoutDetail,
    val optionalHiit: WorkoutDetail?,
    val optionalCardio: WorkoutDetail?,
)
