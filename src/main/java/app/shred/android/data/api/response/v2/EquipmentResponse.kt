/*
 * Holds one equipment item as Gson reads it from JSON, with snake_case keys mapped through
 * SerializedName.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.api.enums.EquipmentStatusTypeResponse

import com.google.gson.annotations.SerializedName

/**
 * The mappers reduce type to Premium or Standard and replace a null uiName with an empty string.
 */
data class EquipmentResponse(
    val id : Int,
    val name : String,
    @SerializedName("ui_name")
    val uiName : String?,
    val type: EquipmentStatusTypeResponse,
    @SerializedName("exercise_eq")
    val exerciseEq : Boolean,
    @SerializedName("shred_eq")
    val shredEq: Boolean,
    @SerializedName("cardio_eq")
    val cardioEq: Boolean,
    @SerializedName("long_cardio_eq")
    val longCardioEq: Boolean,
    @SerializedName("image_path")
    val imagePath: String? = null
)
