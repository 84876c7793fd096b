/*
 * Gson model of one coaching step, with an optional text tip and an optional video tip.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName

data class CoachingResponse(
	@SerializedName("id")
	val id: Int,

	@SerializedName("tip")
	val tip: String?,

	@SerializedName("video_tip")
	val videoTip: String?,
)
