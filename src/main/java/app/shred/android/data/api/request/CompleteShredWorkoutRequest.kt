package app.shred.android.data.api.request

import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import com.google.gson.annotations.SerializedName

/**
 * Unlike CompleteBaseWorkoutRequest, this has no path or quantity fields, and its completion flags
 * are nullable. lastChangedAt keeps its key if the property is renamed; isInterrupted and duration
 * do not.
 */
class CompleteShredWorkoutRequest (
        @SerializedName("workout_id")
        var workoutId: Int?,
        @SerializedName("workout_status")
        var workoutStatusOldEntity: WorkoutStatusOldEntity?,
        var isInterrupted: Boolean = false,
        @SerializedName("lastChangedAt")
        var lastChangedAt: String?,
        var duration: Long,
        @SerializedName("completed_muscle_shred")
        var completedMuscleShred: Boolean?,
        @SerializedName("completed_cardio_shred")
    var completedCardioShred: Boolean?,
        @SerializedName("exercise_index")
        var exerciseIndex: Int,
        @SerializedName("set_index")
        var setIndex: Int,
        @SerializedName("circuit_index")
        var circuitIndex: Int,
        @SerializedName("shred_id")
        var shredId: Int? = null,
    )
