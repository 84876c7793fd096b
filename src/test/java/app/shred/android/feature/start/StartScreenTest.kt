/*
 * Drives the launcher activity under Robolectric and checks that the log-in and sign-up buttons
 * pass through the GDPR consent dialog before any other activity starts. Each test builds the
 * activity with startScreen and taps buttons through the click helpers. These helpers drain the
 * main looper, so that fragment transactions and posted work have run before anything is asserted.
 * The tests then read the launched activity from the activity's shadow. The second test only
 * passes if consent accepted in one activity instance still holds for a freshly built one.
 */
package app.shred.android.feature.start

import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.shred.android.R
import app.shred.android.feature.registration.presentation.RegistrationActivity
import app.shred.android.ui.login.LoginActivity
import app.testing.allFragments
import app.testing.buildActivity
import app.ui.gdpr.GdprDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The launcher: the landing screen, the GDPR consent and where log in and sign up lead. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    private fun startScreen(): StartActivity {
        // After setup, the main looper is drained so that pending fragment transactions commit
        // before the tests look for the landing fragment.
        val activity = buildActivity(StartActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun StartActivity.click(id: Int) {
        // The !! makes a missing button fail at once, and idling afterwards runs whatever the
        // click posted.
        findViewById<Button>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun DialogFragment.click(id: Int) {
        requireView().findViewById<Button>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns null when no consent dialog is attached, which the second test relies on to prove
     * that no dialog appeared.
     */
    private fun StartActivity.gdprDialog(): DialogFragment? =
        allFragments(supportFragmentManager).filterIsInstance<GdprDialogFragment>().firstOrNull()

    @Test
    fun logInAsksForConsentThenOpensLogIn() {
        val activity = startScreen()
        assertTrue(allFragments(activity.supportFragmentManager).any { it is StartLandingFragment })

        activity.click(R.id.login_button)
        val dialog = activity.gdprDialog()!!
        // Tapping log in alone must start nothing; an activity may only start once the dialog is
        // answered.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.click(R.id.gdprAcceptBtn)
        // Robolectric's nextStartedActivity removes the intent it returns, so this reads the
        // launch caused by accepting.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun consentIsKeptSoSignUpOpensRegistrationStraightAway() {
        val first = startScreen()
        first.click(R.id.sign_up_button)
        first.gdprDialog()!!.click(R.id.gdprAcceptBtn)

        // This is a new activity instance, so the missing dialog shows the acceptance made in the
        // first instance was kept.
        val again = startScreen()
        again.click(R.id.sign_up_button)
        assertNull(again.gdprDialog())
        assertEquals(RegistrationActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedConsentOpensNothing() {
        val activity = startScreen()
        activity.click(R.id.login_button)
        // Denying must leave the queue of started activities empty.
        activity.gdprDialog()!!.click(R.id.gdprDenyBtn)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
