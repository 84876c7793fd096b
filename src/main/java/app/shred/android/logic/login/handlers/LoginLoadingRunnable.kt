package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.util.event.Resource
import k1.b.a0.a

class LoginLoadingRunnable(private val viewModel: LoginViewModel) : a {
    override fun run() {
        // On completion, facebookLoginResult gets true, then sessionResult gets false.
        viewModel.facebookLoginResult.l(Resource(true))
        viewModel.sessionResult.l(Resource(false))
    }
}
