/*
 * Serializable response pairing the last path workout number, read from a snake_case JSON key,
 * with nullable path entries.
 */
package app.shred.android.feature.workoutPath.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutPathResponseEntity(
    @SerialName("last_path_workout_number") val lastPathWorkoutNumber: Int?,
    val paths: List<WorkoutPathEntity>?
)
