package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.model.AuthTypeEnum
import app.shred.android.util.event.Resource
import k1.b.a0.g

class FacebookLoginErrorConsumer(private val viewModel: LoginViewModel) : g<Any> {
    /**
     * Any error switches the auth type to Facebook and posts false to sessionResult.
     */
    override fun a(throwable: Any?) {
        (throwable as Throwable)
        viewModel.authTypeState.l(Resource(AuthTypeEnum.FACEBOOK))
        viewModel.sessionResult.l(Resource(false))
    }
}
