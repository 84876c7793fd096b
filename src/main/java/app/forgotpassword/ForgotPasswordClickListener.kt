package app.forgotpassword

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.shred.android.logic.login.handlers.ForgotPasswordRunnable
import app.shred.android.logic.workout.callbacks.KeyboardUtils
import app.shred.android.util.event.Resource

class ForgotPasswordClickListener(
    private val activity: ForgotPasswordActivity,
    private val emailField: AppCompatEditText,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The keyboard is hidden before the check, so it closes even when the field is empty.
        KeyboardUtils.hideKeyboard(emailField)

        val email = emailField.text
        // A null or empty field sends no request and leaves the loading state untouched.
        if (email?.isNotEmpty() == true) {
            val viewModel = activity.viewModel
            val emailAddress = email.toString()
            viewModel.loading.l(Resource(true))
            viewModel.disposables.add(
                viewModel.api.resetPassword(emailAddress).h(ForgotPasswordRunnable(viewModel))
            )
        }
    }
}
