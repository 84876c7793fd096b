/*
 * Rx completion action for password recovery that posts false to the recover result and true to
 * the reset-password result.
 */
package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.ForgotPasswordViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class ForgotPasswordRunnable(private val viewModel: ForgotPasswordViewModel) : Action {
    override fun run() {
        viewModel.recoverResult.value = Resource(false)
        viewModel.resetPasswordResult.value = Resource(true)
    }
}
