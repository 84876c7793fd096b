/*
 * Describes a full workout as bound by Gson to snake_case keys: names, circuits, equipment, muscle
 * split, intensity, level and workout type. Names and lists are nullable, while flags and enums
 * are declared non-null.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.enums.WorkoutType

import com.google.gson.annotations.SerializedName

data class WorkoutDetailResponse (
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String?,
    @SerializedName("circuits") val circuits : List<CircuitResponse>?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("ui_display_name") val uiDisplayName: String?,
    @SerializedName("equipment") val equipment : List<EquipmentResponse>?,
    @SerializedName("has_premium_equipment") val hasPremiumEquipment : Boolean,
    @SerializedName("intensity") val intensity : TrainingIntensity,
    @SerializedName("is_active") val isActive : Boolean,
    @SerializedName("is_recommended") val isRecommended : Boolean,
    @SerializedName("level") val level: TrainingType,
    @SerializedName("muscle_split") val muscleSplit: List<MuscleGroupResponse>?,
    @SerializedName("workout_type") val workoutType: WorkoutType
)
