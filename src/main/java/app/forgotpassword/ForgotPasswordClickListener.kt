/*
 * Starts a password reset for the typed email when the button is clicked, tracking progress
 * through the activity's view model. It hides the keyboard, marks recoverResult as loading, and
 * adds the reset subscription to the view model's disposables, handing success to
 * ForgotPasswordRunnable.
 */
package app.forgotpassword

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.shred.android.logic.login.handlers.ForgotPasswordRunnable
import app.shred.android.logic.workout.callbacks.KeyboardUtils
import app.shred.android.ui.login.ForgotPasswordActivity
import app.shred.android.util.event.Resource
import io.reactivex.android.schedulers.AndroidSchedulers

class ForgotPasswordClickListener(
    private val activity: ForgotPasswordActivity,
    private val emailField: AppCompatEditText,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        KeyboardUtils.hideKeyboard(emailField)

        val email = emailField.text
        // A null or empty field does nothing beyond hiding the keyboard: no request and no loading
        // state.
        if (email?.isNotEmpty() == true) {
            val viewModel = activity.viewModel
            val emailAddress = email.toString()
            // Set before subscribing so the loading state shows while the request is in flight.
            viewModel.recoverResult.value = Resource(true)
            viewModel.disposables.add(
                viewModel.authRepository.resetPassword(emailAddress)
                    // The request completes off the main thread; the results are LiveData values.
                    .observeOn(AndroidSchedulers.mainThread())
                    // A failed request only takes the button out of its loading look.
                    .subscribe(ForgotPasswordRunnable(viewModel), { viewModel.recoverResult.value = Resource(false) })
            )
        }
    }
}
