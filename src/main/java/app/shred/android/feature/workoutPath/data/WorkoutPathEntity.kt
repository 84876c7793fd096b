/*
 * Serializable model of one workout path entry; every field is nullable.
 */
package app.shred.android.feature.workoutPath.data

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutPathEntity(
    val id: Int?,
    val workoutNumber: Int?,
    val workout: WorkoutEntity?
)
