package app.shred.android.feature.equipment.data.api

import app.shred.android.data.api.response.v2.AlternatesArrResponse
import app.shred.android.data.api.response.v2.CoachingResponse
import app.shred.android.data.api.response.v2.EquipmentResponse
import app.shred.android.data.api.response.v2.MuscleGroupResponse
import app.shred.android.data.api.response.v2.TrackingResponse
import com.google.gson.annotations.SerializedName

/**
 * Here equipment is a list of lists, so a flat JSON array of equipment objects fails to parse;
 * ParentExerciseEquipmentResponse takes that shape. Absent keys leave the nullable fields null,
 * and id and useDefaultRepType fall back to 0 and false.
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
