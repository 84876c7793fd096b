/*
 * Describes an exercise as decoded with kotlinx.serialization, where @SerialName maps JSON keys
 * such as "tracking" or "cover" onto clearer property names.
 */
package app.shred.android.feature.workout.data

import app.shred.android.feature.workoutPath.data.MuscleSplitEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable except videoFile, so a payload whose videoFile is null cannot decode
 * into this class.
 */
@Serializable
data class ExerciseResponseEntity(
    val id: Int?,
    val displayName: String?,
    @SerialName("alternates_arr")
    val alternateExercises: List<ExerciseEntity>?,
    val coaching: List<CoachingEntity>?,
    val muscleGroups: List<MuscleSplitEntity>?,
    @SerialName("tracking")
    val workoutTracking: WorkoutTrackingEntity?,
    @SerialName("cover")
    val coverImage: String?,
    @SerialName("default_tip")
    val defaultTip: String?,
    val equipment: List<EquipmentDetailEntity>?,
    val name: String?,
    val useDefaultRepType: Boolean?,
    @SerialName("video")
    val videoId: String?,
    val videoFile: String
)
