/*
 * Holds Gson models for a parent exercise and converts them into the ParentExercise entity. Two
 * shapes exist: ParentExerciseResponse carries equipment as a list of lists, while
 * ParentExerciseEquipmentResponse carries a flat list. Each toParentExercise maps nested responses
 * with the exercise id as their owner key. It passes trainingUnitId only to muscle groups and
 * stores the caller's position as exerciseId.
 */
package app.shred.android.feature.equipment.data.api

import app.shred.android.data.api.response.v2.AlternatesArrResponse
import app.shred.android.data.api.response.v2.CoachingResponse
import app.shred.android.data.api.response.v2.EquipmentResponse
import app.shred.android.data.api.response.v2.MuscleGroupResponse
import app.shred.android.data.api.response.v2.TrackingResponse
import app.shred.android.data.api.response.v2.toAlternateExercise
import app.shred.android.data.api.response.v2.toCoaching
import app.shred.android.data.api.response.v2.toEquipmentEntity
import app.shred.android.data.api.response.v2.toExerciseTrackingSettings
import app.shred.android.data.api.response.v2.toMuscleSplit
import app.shred.android.data.entity.ParentExercise
import com.google.gson.annotations.SerializedName

/**
 * Mirrors ParentExerciseEquipmentResponse field for field, except that equipment nests lists of
 * EquipmentResponse.
 */
data class ParentExerciseResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("uiDisplayName")
    val uiDisplayName: String?,

    @SerializedName("alternates_arr")
    val alternateExercises: List<AlternatesArrResponse>?,

    @SerializedName("coaching")
    val coaching: List<CoachingResponse>?,

    @SerializedName("cover")
    val cover: String?,

    @SerializedName("default_tip")
    val defaultTip: String?,

    @SerializedName("equipment")
    val equipment: List<List<EquipmentResponse>>?,


    @SerializedName("muscleGroups")
    val muscleGroups: List<MuscleGroupResponse>?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("tracking")
    val tracking: TrackingResponse?,

    @SerializedName("useDefaultRepType")
    val useDefaultRepType: Boolean,

    @SerializedName("video")
    val video: String?,

    @SerializedName("videoFile")
    val videoFile: String?

)

/**
 * Flattens the nested equipment lists before mapping each item, so [[a, b], [c]] becomes [a, b,
 * c]. A null uiDisplayName becomes an empty string. A null list stays null rather than becoming
 * empty. The server id goes to id, while position goes to exerciseId.
 */
fun ParentExerciseResponse.toParentExercise(
    position: Int,
    trainingUnitId: Int?
) = ParentExercise(
    id = id,
    name = name,
    displayName = displayName,
    uiDisplayName = uiDisplayName ?: "",
    defaultTip = defaultTip,
    isUseDefaultRepType = useDefaultRepType,
    alternateExercises =
        alternateExercises?.map { it.toAlternateExercise(id) },
    equipment =
        equipment?.flatten()?.map { it.toEquipmentEntity(id) },
    cover = cover,
    video = video,
    videoFile = videoFile,
    coaching = coaching?.map { it.toCoaching(id) },
    muscleGroups =
        muscleGroups?.map { it.toMuscleSplit(id, trainingUnitId) },
    tracking = tracking?.toExerciseTrackingSettings(),
    exerciseId = position
)

/**
 * Maps the flat equipment list directly, with no flatten step. It omits uiDisplayName, so
 * ParentExercise falls back to that parameter's default value.
 */
fun ParentExerciseEquipmentResponse.toParentExercise(
    position: Int,
    trainingUnitId: Int?
) = ParentExercise(
    id = id,
    name = name,
    displayName = displayName,
    defaultTip = defaultTip,
    isUseDefaultRepType = useDefaultRepType,
    alternateExercises =
        alternateExercises?.map { it.toAlternateExercise(id) },
    equipment =
        equipment?.map { it.toEquipmentEntity(id) },
    cover = cover,
    video = video,
    videoFile = videoFile,
    coaching = coaching?.map { it.toCoaching(id) },
    muscleGroups =
        muscleGroups?.map { it.toMuscleSplit(id, trainingUnitId) },
    tracking = tracking?.toExerciseTrackingSettings(),
    exerciseId = position
)
