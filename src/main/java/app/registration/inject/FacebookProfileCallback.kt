/*
 * Registers a Facebook user once the Graph request completes, reading the profile from the
 * response rather than from graphObject. It passes the access token, user id, name and email to
 * the view model, and a null profile skips registration.
 */
package app.registration.inject

import app.shred.android.feature.registration.presentation.RegistrationSelectionFragment
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import org.json.JSONException
import org.json.JSONObject

internal class FacebookProfileCallback(
    private val fragment: RegistrationSelectionFragment,
    private val loginResult: LoginResult
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(graphObject: JSONObject?, response: GraphResponse) {
        val fbProfile = response.jsonObject

        if (fbProfile != null) {
            // getString throws JSONException when name or email is absent, so registration is
            // skipped and only the stack trace is printed.
            try {
                fragment.viewModel.register(
                    loginResult.accessToken.token,
                    loginResult.accessToken.userId,
                    fbProfile.getString("name"),
                    fbProfile.getString("email")
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
