/*
 * Mutable Gson body that reports a shred workout's state: status, interruption flag, timing, which
 * shred parts were completed, and the exercise, set and circuit position.
 */
package app.shred.android.data.api.request

import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import com.google.gson.annotations.SerializedName

/**
 * Both completed flags are nullable and default to null, so an unset flag stays distinct from
 * false. lastChangedAt is annotated with its own camelCase name.
 */
class CompleteShredWorkoutRequest (
        @SerializedName("workout_id")
        var workoutId: Int? = null,
        @SerializedName("workout_status")
        var workoutStatusOldEntity: WorkoutStatusOldEntity? = null,
        var isInterrupted: Boolean = false,
        @SerializedName("lastChangedAt")
        var lastChangedAt: String? = null,
        var duration: Long = 0L,
        @SerializedName("completed_muscle_shred")
        var completedMuscleShred: Boolean? = null,
        @SerializedName("completed_cardio_shred")
    var completedCardioShred: Boolean? = null,
        @SerializedName("exercise_index")
        var exerciseIndex: Int = 0,
        @SerializedName("set_index")
        var setIndex: Int = 0,
        @SerializedName("circuit_index")
        var circuitIndex: Int = 0,
        @SerializedName("shred_id")
        var shredId: Int? = null,
    )
