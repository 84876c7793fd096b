/*
 * Gson-read result holding workout and shred ids, with a status and progress id that may both be
 * null.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

data class CompleteWorkoutResponse(
    @SerializedName("workout_id")
    var workoutId: Int,
    @SerializedName("shred_id")
    var shredId: Int,
    @SerializedName("workout_status")
    var workoutStatus: String? = null,
    @SerializedName("progress_id")
    var progressId: Int?
)
