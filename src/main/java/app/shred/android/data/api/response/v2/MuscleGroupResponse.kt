/*
 * Holds one muscle group as Gson reads it, with flags for body-weight split and muscles split.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName

/**
 * toMuscleSplit turns a null name or uiName into an empty string.
 */
data class MuscleGroupResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("ui_name")
    val uiName: String?,
    @SerializedName("body_weight_split")
    val bodyWeightSplit: Boolean,
    @SerializedName("muscles_split")
    val musclesSplit: Boolean,
)
