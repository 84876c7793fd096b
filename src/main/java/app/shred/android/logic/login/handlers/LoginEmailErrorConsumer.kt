/*
 * On an Rx error it marks email as the auth type and posts a false logout result to the login view
 * model, each value wrapped in a Resource.
 */
package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.model.AuthTypeEnum
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class LoginEmailErrorConsumer(private val viewModel: LoginViewModel) : Consumer<Any> {
    override fun accept(throwable: Any?) {
        (throwable as Throwable)
        viewModel.authTypeState.value = Resource(AuthTypeEnum.EMAIL)
        viewModel.logoutResult.value = Resource(false)
    }
}
