/*
 * Decodes gym muscle groups from JSON: raw API values and display names, each a list of lists,
 * plus a display order.
 */
package app.shred.android.feature.workout.presentation.workoutSelection.customWorkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so each accepts an explicit JSON null.
 */
@Serializable
data class CustomGymWorkoutGroupResponseEntity(
    @SerialName("all_muscle_groups")
    val apiValueWorkoutGroups: List<List<String>>?,
    @SerialName("ui_all_muscle_groups")
    val uiDisplayNameWorkoutGroups: List<List<String>>?,
    @SerialName("order")
    val uiDisplayOrder: List<String>?,
) {
}
