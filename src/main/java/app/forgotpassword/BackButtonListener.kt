/*
 * Closes the forgot-password screen on click and plays a slide-in-from-left, out-to-right
 * transition.
 */
package app.forgotpassword

import android.view.View
import app.shred.android.R
import app.shred.android.ui.login.ForgotPasswordActivity

class BackButtonListener(
    private val activity: ForgotPasswordActivity,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
        // Called right after finish so the closing uses these animations.
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }
}
