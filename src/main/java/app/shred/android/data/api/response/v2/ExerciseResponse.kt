/*
 * Holds one exercise as Gson reads it, with its parent exercise, its sets and optional speed,
 * incline, resistance and seated values.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.feature.equipment.data.api.ParentExerciseResponse

import com.google.gson.annotations.SerializedName

/**
 * When parentExercise is null, toExercise stores parentExerciseId 0. It passes this id down so
 * that each set and the parent exercise refer back to the exercise.
 */
data class ExerciseResponse(
    @SerializedName("id")
    val id : Int,
    @SerializedName("parent_exercise")
    val parentExercise: ParentExerciseResponse?,
    @SerializedName("rest")
    val rest: Int,
    @SerializedName("sets")
    val sets: List<SetResponse>?,
    @SerializedName("speed")
    val speed: Int? = null,
    @SerializedName("incline")
    val incline: Int? = null,
    @SerializedName("resistance")
    val resistance: String? = null,
    @SerializedName("seated")
    val seated: String? = null,
    @SerializedName("text")
    val text: String?,
    @SerializedName("tips")
    val tips: String?,
    @SerializedName("type")
    val type: ExerciseSetType?,
)
