/*
 * Holds a decoded workout and its muscle splits, with every field nullable.
 */
package app.shred.android.feature.workoutPath.data

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutEntity(
    val id: Int?,
    val displayName: String?,
    val uiDisplayName: String?,
    val muscleSplit: List<MuscleSplitEntity>?,
)
