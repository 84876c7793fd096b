package app.shred.android.logic.login.handlers

import app.shred.android.logic.login.ForgotPasswordViewModel
import app.shred.android.util.event.Resource
import k1.b.a0.a

class ForgotPasswordRunnable(private val viewModel: ForgotPasswordViewModel) : a {
    override fun run() {
        // On completion, recoverResult gets false before resetPasswordResult gets true.
        viewModel.recoverResult.l(Resource(false))
        viewModel.resetPasswordResult.l(Resource(true))
    }
}
