/*
 * Holds the workout paths plus the last path workout number, bound by Gson to snake_case JSON
 * keys.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName

data class PathsResponse (
    @SerializedName("last_path_workout_number") val lastPathWorkoutNumber: Int,
    @SerializedName("paths") val paths: List<WorkoutPathResponse>
)
