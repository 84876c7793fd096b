/*
 * Request body describing a workout's progress and completion state, built for
 * kotlinx.serialization. Properties with @SerialName are written under that key, while
 * clientStartTimestamp, isInterrupted, lastChangedAt, exercisesQuantity and videoQuantity keep
 * their Kotlin names. Cardio and Hiit totals map to keys ending in C and M.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because shredId has a default of null, kotlinx.serialization leaves "shred_id" out of the output
 * when it stays null, unless the Json instance encodes defaults. Every other property has no
 * default and must always be supplied.
 */
@Serializable
data class UpdateWorkoutStatusBody(
	val clientStartTimestamp: Long,
	@SerialName("completed")
	val completedMainWorkout: Boolean,
	@SerialName("completed_cardio_shred")
	val completedCardioWorkout: Boolean,
	@SerialName("completed_muscle_shred")
	val completedMuscleWorkout: Boolean,
	@SerialName("workout_id")
	val workoutId: Int,
	@SerialName("shred_id")
	val shredId: Int? = null,
	@SerialName("duration")
	val durationInMinutes: Long,
	@SerialName("circuit_index")
	val circuitIndex: Int,
	@SerialName("exercise_index")
	val circuitExerciseIndex: Int,
	@SerialName("set_index")
	val setIndex: Int,
	val isInterrupted: Boolean,
	val lastChangedAt: String,
	@SerialName("last_path_workout_number")
	val lastPathWorkoutNumber: Int,
	@SerialName("path_progress")
	val pathProgress: Int,
	val exercisesQuantity: Int,
	val videoQuantity: Int,
	@SerialName("workout_status")
	val workoutStatus: WorkoutStatusEntity,
	@SerialName("durationC")
	val durationInMinutesCardio: Long,
	@SerialName("durationM")
	val durationInMinutesHiit: Long,
	@SerialName("exercisesQuantityC")
	val exercisesQuantityCardio: Int,
	@SerialName("exercisesQuantityM")
	val exercisesQuantityHiit: Int,
	@SerialName("videoQuantityC")
	val videoQuantityCardio: Int,
	@SerialName("videoQuantityM")
	val videoQuantityHiit: Int
)
