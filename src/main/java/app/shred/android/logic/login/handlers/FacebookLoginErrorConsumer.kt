/*
 * On an Rx error it marks Facebook as the auth type and posts a false session result to the login
 * view model, each value wrapped in a Resource.
 */
package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.LoginViewModel
import app.shred.android.model.AuthTypeEnum
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class FacebookLoginErrorConsumer(private val viewModel: LoginViewModel) : Consumer<Any> {
    override fun accept(throwable: Any?) {
        (throwable as Throwable)
        viewModel.authTypeState.value = Resource(AuthTypeEnum.FACEBOOK)
        viewModel.sessionResult.value = Resource(false)
    }
}
