/*
 * Gson model of one logged entry that maps JSON keys such as difficultyPerforming and measure onto
 * differently named properties, with the timestamp held in seconds.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

data class LogResponse(
	@SerializedName("difficultyPerforming") val complexity: String,
	@SerializedName("measure") val measureType: String,
	@SerializedName("reps_quantity") val repsQuantity: String,
	@SerializedName("timestamp") val timestampInSeconds: Long,
	@SerializedName("value") val value: Int,
)
