/*
 * A set of an exercise as read by Gson: id, number, prep, and a value string that may be null.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName

data class SetResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("prep") val prep: Int,
    @SerializedName("value") val value: String?
)
