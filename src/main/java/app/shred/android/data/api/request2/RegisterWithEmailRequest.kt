/*
 * Request body for email sign-up: Gson nests name, email and password under the
 * fos_user_registration_form key and sends the onboarding answers beside it under settings.
 */
package app.shred.android.data.api.request2

import com.google.gson.annotations.SerializedName

data class RegisterWithEmailRequest(
  @SerializedName("fos_user_registration_form")
  var fosUserRegistrationForm: RegistrationForm,
  @SerializedName("settings")
  var settings: RegisterWorkoutSettings,
) {
  data class RegistrationForm(
    @SerializedName("first_name")
    var firstName: String,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("plainPassword")
    var plainPassword: String,
  )
}
