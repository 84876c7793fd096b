/*
 * Holds a cardio workout's circuit, exercise and set indices, completion and interruption flags,
 * minute duration and status as one immutable value.
 */
package app.shred.android.feature.workout.domain

import app.shred.android.feature.workout.data.WorkoutStatusEntity
import kotlinx.serialization.Serializable

/**
 * The generated serializer covers every property, so WorkoutStatusEntity must be serializable too.
 */
@Serializable
data class CardioWorkoutParams(
    val workoutId: Int,
    val shredId: Int,
    val circuitIndex: Int,
    val circuitExerciseIndex: Int,
    val setIndex: Int,
    val completedCardioWorkout: Boolean,
    val durationInMinutes: Long,
    val isInterrupted: Boolean,
    val lastChangedAtSeconds: String,
    val workoutStatusEntity: WorkoutStatusEntity,
)
