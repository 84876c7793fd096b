/*
 * Holds the workout_id and progress_id values from a JSON response, each typed to allow null.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutResponseEntity(
    @SerialName("workout_id") val workoutId: Int?,
    @SerialName("progress_id") val progressId: Int?,
)
