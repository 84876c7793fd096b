/*
 * Observer that leaves the landing screen when NavigateToMain arrives, starting MainActivity in a
 * fresh task and finishing the host activity; NavigateToSubscription does nothing.
 */
package app.landing

import android.content.Intent
import androidx.lifecycle.Observer
import app.shred.android.feature.start.StartLandingFragment
import app.shred.android.ui.main.MainActivity

class LandingNavigationObserver<T>(
    private val startLandingFragment: StartLandingFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // The unchecked cast throws ClassCastException for any value that is not a
        // LandingNavigation.
        when (value as LandingNavigation) {
            is LandingNavigation.NavigateToMain -> {
                with(startLandingFragment) {
                    createIntent(MainActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK drops the existing task, so Back cannot return
                        // here.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }.also { startActivity(it) }
                    requireActivity().finish()
                }
            }
            is LandingNavigation.NavigateToSubscription -> Unit
        }
    }
}
