/*
 * Request body for Facebook sign-up: the access token and id, plus optional settings that Gson
 * leaves out when null.
 */
package app.shred.android.data.api.request2

import com.google.gson.annotations.SerializedName

data class RegisterWithFacebookRequest(
  @SerializedName("facebook_access_token")
  var fbAccessToken: String,
  @SerializedName("facebook_id")
  var fbId: String,
  @SerializedName("settings")
  var settings: RegisterWorkoutSettings?,
)
