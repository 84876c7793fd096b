/*
 * Holds whether a workout is tracked, read from the JSON key isActive, plus its tracking type.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutTrackingEntity(
    @SerialName("isActive") val isTracked: Boolean?,
    val type: WorkoutTrackingTypeEntity?
)
