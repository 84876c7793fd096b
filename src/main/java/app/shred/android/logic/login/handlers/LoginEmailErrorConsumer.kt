package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.model.AuthTypeEnum
import app.shred.android.util.event.Resource
import k1.b.a0.g

class LoginEmailErrorConsumer(private val viewModel: LoginViewModel) : g<Any> {
    /**
     * Any error switches the auth type to email and posts false to logoutResult.
     */
    override fun a(throwable: Any?) {
        (throwable as Throwable)
        viewModel.authTypeState.l(Resource(AuthTypeEnum.EMAIL))
        viewModel.logoutResult.l(Resource(false))
    }
}
