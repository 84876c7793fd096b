/*
 * Answer to a username lookup: the searched text echoed back and whether that username exists.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

data class CheckUsernameExistsResponse (
    @SerializedName("searchRequest")
    val searchRequest: String,

    @SerializedName("userUsernameExists")
    val userUsernameExists: Boolean

)
