/*
 * Nested tracking payload, serialized by Gson under the trackingInfo key, carrying a numeric
 * value, its measure and a difficulty.
 */
package app.shred.android.model

import com.google.gson.annotations.SerializedName

data class TrackingInfoRequestBody(
    @SerializedName("value") val value: Int,
    @SerializedName("measure") val measure: String,
    @SerializedName("difficultyPerforming") val difficultyPerforming: String
)
