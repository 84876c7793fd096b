/*
 * Ties a workout id to optional cardio and muscle workout ids.
 */
package app.shred.android.data.entity

data class ParentWorkout(
    val workoutId: Int,
    val cardioWorkoutId: Int?,
    val muscleWorkoutId: Int?
)
