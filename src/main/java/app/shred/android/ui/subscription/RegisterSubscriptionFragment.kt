/*
 * Ends the subscription flow by starting MainActivity in a fresh task and closing the current
 * activity, whether the purchase finished or the user closed the screen.
 */
package app.shred.android.ui.subscription

import android.content.Intent
import app.shred.android.R
import app.shred.android.ui.main.MainActivity
import app.billing.subscription.BaseRegisterSubscriptionFragment

class RegisterSubscriptionFragment : BaseRegisterSubscriptionFragment() {

    public override fun onPurchaseFinished() {
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from MainActivity cannot
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        // The transition and finish are skipped if the fragment is already detached.
        activity?.apply {
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
            finish()
        }
    }

    override fun onCloseRequested() {
        onPurchaseFinished()
    }

    companion object
}
