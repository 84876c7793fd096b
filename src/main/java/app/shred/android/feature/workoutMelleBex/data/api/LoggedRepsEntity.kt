/*
 * Holds one logged set of reps decoded with kotlinx.serialization, mapping JSON keys onto
 * differently named properties.
 */
package app.shred.android.feature.workoutMelleBex.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * value has no SerialName, so its JSON key is value.
 */
@Serializable
data class LoggedRepsEntity(
    @SerialName("difficultyPerforming")
    val complexity: LoggedRepComplexityEntity,
    @SerialName("measure")
    val measureType: LoggedRepMeasureTypeEntity,
    @SerialName("reps_quantity")
    val repsQuantity: Int,
    @SerialName("timestamp")
    val timestampInSeconds: Long,
    val value: Double,
)
