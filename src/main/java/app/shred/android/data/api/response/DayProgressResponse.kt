/*
 * Gson maps progress_id into id; workout and shreds reuse WorkoutDetailResponse, one item or a
 * list, and either may be null.
 */
package app.shred.android.data.api.response

import app.shred.android.data.api.response.v2.WorkoutDetailResponse
import com.google.gson.annotations.SerializedName

data class DayProgressResponse(
    @SerializedName("progress_id")
    val id: Int,
    @SerializedName("workout")
    val workout: WorkoutDetailResponse?,
    @SerializedName("shreds")
    val shreds: List<WorkoutDetailResponse>?
)
