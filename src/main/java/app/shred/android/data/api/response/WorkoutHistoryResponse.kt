/*
 * Holds a user's workout history as read through Gson: nullable activity and progress lists beside
 * a non-null user.
 */
package app.shred.android.data.api.response

import app.shred.android.data.entity.UserProgress
import com.google.gson.annotations.SerializedName

data class WorkoutHistoryResponse(
    @SerializedName("activities")
    val activities: List<ActivityResponse>?,
    @SerializedName("progress")
    val progress: List<UserProgress>?,
    @SerializedName("user")
    val user: User
)
