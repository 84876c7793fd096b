/*
 * Rx action that posts true to the Facebook login result and false to the session result of the
 * login view model.
 */
package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class LoginLoadingRunnable(private val viewModel: LoginViewModel) : Action {
    override fun run() {
        viewModel.facebookLoginResult.value = Resource(true)
        viewModel.sessionResult.value = Resource(false)
    }
}
