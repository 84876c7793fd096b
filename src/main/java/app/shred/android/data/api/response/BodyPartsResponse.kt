/*
 * Carries muscle group lists read by Gson as nested string lists, plus an order list.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Either the muscle or the bodyweight key fills each group field; the two fields swap which name
 * is primary.
 */
data class BodyPartsResponse (
    @SerializedName("all_muscle_groups" , alternate = ["all_bodyweight_groups"])
    val allMuscleGroups: List<List<String>>,

    @SerializedName("ui_all_bodyweight_groups" , alternate = ["ui_all_muscle_groups"])
    val uiAllMuscleGroups: List<List<String>>,

    @SerializedName("order")
    val order: List<String>
)
