/*
 * Wraps one exercise, read from the "exercise" key, as a response.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.Serializable

@Serializable
data class GetExerciseResponse(
    val exercise: ExerciseResponseEntity
)
