/*
 * Shows the forgot-password screen: onCreate sets the layout, attaches click listeners to the
 * reset and close buttons, and subscribes two view-model LiveData streams to
 * ForgotPasswordObserver instances that differ only in the integer, 0 or 1, they carry. The static
 * updateResetButton lets other code change the reset button's label and the loading bar's
 * visibility through an activity reference.
 */
package app.shred.android.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import app.forgotpassword.BackButtonListener
import app.forgotpassword.ForgotPasswordActivityBase
import app.forgotpassword.ForgotPasswordClickListener
import app.shred.android.R
import app.shred.android.logic.login.ForgotPasswordViewModel
import unnamed.ForgotPasswordObserver

class ForgotPasswordActivity : ForgotPasswordActivityBase() {
    val viewModel: ForgotPasswordViewModel by viewModels()

    companion object {
        // Passed to the observer on resetPasswordResult; the recoverResult observer gets 1
        // instead.
        private const val DEFAULT_STATE = 0

        // The !! lookups throw unless onCreate has already called setContentView, and visibility
        // takes a View constant such as View.GONE.
        @JvmStatic
        fun updateResetButton(activity: ForgotPasswordActivity, buttonText: String, visibility: Int) {
            val resetPasswordBtn = activity.findViewById<Button>(R.id.btn_reset_password)!!
            val loadingBar = activity.findViewById<ProgressBar>(R.id.pb_loading)!!
            resetPasswordBtn.text = buttonText
            loadingBar.visibility = visibility
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_forgot_password)
        val closeButton = findViewById<ImageButton>(R.id.ibtn_close)!!
        val resetPasswordBtn = findViewById<Button>(R.id.btn_reset_password)!!
        val emailText = findViewById<AppCompatEditText>(R.id.et_email)!!
        // The listener is given the email field itself rather than a snapshot of its text.
        resetPasswordBtn.setOnClickListener(ForgotPasswordClickListener(this, emailText))
        closeButton.setOnClickListener(BackButtonListener(this))
        viewModel.resetPasswordResult
            .observe(this, ForgotPasswordObserver<Any>(DEFAULT_STATE, this))
        viewModel.recoverResult
            .observe(this, ForgotPasswordObserver<Any>(1, this))
    }
}
