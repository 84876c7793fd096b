/*
 * Decodes bodyweight groups from JSON: raw API values and display names, each a list of lists,
 * plus a display order.
 */
package app.shred.android.feature.workout.presentation.workoutSelection.customWorkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "order" key matches the gym entity, while the group keys differ.
 */
@Serializable
data class CustomHomeWorkoutGroupResponseEntity(
    @SerialName("all_bodyweight_groups")
    val apiValueWorkoutGroups: List<List<String>>?,
    @SerialName("ui_all_bodyweight_groups")
    val uiDisplayNameWorkoutGroups: List<List<String>>?,
    @SerialName("order")
    val uiDisplayOrder: List<String>?,
) {}
