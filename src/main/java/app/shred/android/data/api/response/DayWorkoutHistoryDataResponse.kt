/*
 * Gson model of one day's workout history: progress and activity lists that may be null, plus a
 * non-null user.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

data class DayWorkoutHistoryDataResponse(
	@SerializedName("progress") val progress: List<DayProgressResponse>?,
	@SerializedName("activities") val activities: List<ActivityResponse>?,
	@SerializedName("user") val user: User,
)
