package app.client.android.logic.login

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class FacebookLoginRunnable(private val viewModel: LoginViewModel) : Action {
    override fun run() {
        // On completion, facebookLoginResult gets true (opens the home screen), then sessionResult
        // gets false (the Facebook button leaves its loading look).
        viewModel.facebookLoginResult.value = Resource(true)
        viewModel.sessionResult.value = Resource(false)
    }
}
