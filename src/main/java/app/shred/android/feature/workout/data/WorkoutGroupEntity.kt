/*
 * Groups one required workout detail with optional extra details read from the JSON keys "muscle"
 * and "cardio"; absent keys yield null.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutGroupEntity(
    val workout: WorkoutDetailEntity,
    @SerialName("muscle") val optionalHiit: WorkoutDetailEntity? = null,
    @SerialName("cardio") val optionalCardio: WorkoutDetailEntity? = null,
    )
