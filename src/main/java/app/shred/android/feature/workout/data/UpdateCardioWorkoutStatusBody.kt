package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An entity that represents the data in a body of the http request to update the status of a
 * workout.
 *
 * @param [completedCardioWorkout] Whether the cardio part of the workout is completed.
 * @param [workoutId] The workout to update.
 * @param [shredId] The shred the workout to update belongs to.
 * @param [durationInMinutes] The total duration of the workout.
 * @param [durationInMinutesCardio] The total duration of the cardio part of the workout.
 * @param [circuitIndex] The index of the circuit.
 * @param [circuitExerciseIndex] The index of the exercise in current the circuit.
 * @param [setIndex] The index of the set.
 * @param [isInterrupted] Whether the workout is interrupted.
 * @param [lastChangedAt] The datetime of the last time at which the workout status was changed.
 * @param [workoutStatus] The status of the workout that needs to be updated.
 */
@Serializable
data class UpdateCardioWorkoutStatusBody(
    @SerialName("completed_cardio_shred")
    var completedCardioWorkout: Boolean,
    @SerialName("workout_id")
    var workoutId: Int,
    @SerialName("shred_id")
    var shredId: Int,
    @SerialName("duration")
    var durationInMinutes: Long,
    @SerialName("durationC")
    var durationInMinutesCardio: Long,
    @SerialName("circuit_index")
    var circuitIndex: Int,
    @SerialName("exercise_index")
    var circuitExerciseIndex: Int,
    @SerialName("set_index")
    var setIndex: Int,
    var isInterrupted: Boolean,
    var lastChangedAt: String,
    @SerialName("workout_status")
    var workoutStatus: WorkoutStatusEntity
)
