/*
 * Gson model of a saved point inside a workout: the workout itself, circuit, exercise and set
 * indices, a last-changed time, an optional status and an optional shreds list.
 */
package app.shred.android.data.api.response

import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import app.shred.android.data.api.response.v2.WorkoutDetailResponse
import com.google.gson.annotations.SerializedName

/**
 * The workout property has no SerializedName, so Gson reads it from the key workout; only the
 * status is read-only, the other properties are vars.
 */
data class LastWorkout(
    var workout: WorkoutDetailResponse,
    @SerializedName("circuit_index") var circuitIndex: Int,
    @SerializedName("exercise_index") var exerciseIndex: Int,
    @SerializedName("last_changed_at") var lastChangedAt: Long,
    @SerializedName("workout_status") val workoutStatusOldEntity: WorkoutStatusOldEntity? = null,
    @SerializedName("set_index") var setIndex: Int = 0, // default 0
    @SerializedName("progressID") var progressID: Int = 0, // default 0
    @SerializedName("shreds") var shreds: ArrayList<WorkoutDetailResponse>? = null
)
