/*
 * Holds one activity entry that Gson fills from JSON; location, the only nullable field, carries a
 * nested GymResponse.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

data class ActivityResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("date")
    val date: Long,
    @SerializedName("location")
    val location: GymResponse?,
    @SerializedName("type")
    val type: String
)
