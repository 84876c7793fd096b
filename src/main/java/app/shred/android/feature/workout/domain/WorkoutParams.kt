/*
 * Serializable snapshot of a workout session's progress: its start time, whether the main, cardio
 * and HIIT parts are done, the current circuit, exercise and set position, and durations and
 * exercise and video counts for each part. Only workoutId and workoutStatus have no default, so
 * every construction must supply them.
 */
package app.shred.android.feature.workout.domain

import app.shred.android.feature.workout.data.WorkoutStatusEntity
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer, so defaulted properties may be missing from the
 * decoded input and then take their default.
 */
@Serializable
data class WorkoutParams(
    val clientStartTimestamp: Long = 0L,
    val completedMainWorkout: Boolean = false,
    val completedCardioWorkout: Boolean = false,
    val completedHiitWorkout: Boolean = false,
    val workoutId: Int,
    val shredId: Int? = null,
    val durationInMinutes: Long = 0L,
    val circuitIndex: Int = 0,
    val circuitExerciseIndex: Int = 0,
    val setIndex: Int = 0,
    val isInterrupted: Boolean = false,
    val lastChangedAtSeconds: String = "0",
    val lastPathWorkoutNumber: Int = 0,
    val pathProgress: Int = 0,
    val exercisesQuantity: Int = 0,
    val videoQuantity: Int = 0,
    val workoutStatus: WorkoutStatusEntity,
    val durationInMinutesCardio: Long = 0L,
    val durationInMinutesHiit: Long = 0L,
    val exercisesQuantityCardio: Int = 0,
    val exercisesQuantityHiit: Int = 0,
    val videoQuantityCardio: Int = 0,
    val videoQuantityHiit: Int = 0,
)
