/*
 * Walks the start screen's sign-up path. The sign-up button brings up the consent dialog,
 * accepting it shows the onboarding pager, and the next button steps through its three pages. At
 * each page the test checks that the page's text and the next button fit vertically inside the
 * window, and that no activity starts until the click past the last page, which opens
 * registration.
 */
package app.shred.android.feature.onboarding

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import app.shred.android.R
import app.shred.android.feature.registration.presentation.RegistrationActivity
import app.shred.android.feature.start.StartActivity
import app.testing.TestServer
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

/** The onboarding intro: sign up on the landing, the consent, three pages with their texts on screen, then sign-up opens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val server = TestServer.server

    @Test
    fun signUpShowsTheIntroAfterTheConsentAndItsLastPageOpensSignUp() {
        val activity = buildActivity(StartActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.sign_up_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        allFragments(activity.supportFragmentManager).first { it is GdprDialogFragment }
            .requireView().findViewById<View>(R.id.gdprAcceptBtn)!!.performClick()
        ShadowLooper.idleMainLooper()
        val root = allFragments(activity.supportFragmentManager).first { it is OnboardingFragment }.requireView()
        val pager = root.findViewById<ViewPager>(R.id.view_pager)!!
        val next = root.findViewById<View>(R.id.b_next)!!
        val window = activity.window.decorView
        fun assertOnScreen(view: View) {
            // A view counts as shown when it has height and its top and bottom both fall within
            // the decor view's height. For example, a top of 1700 with a height of 300 in a 1920
            // px window fails, because 2000 > 1920.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue("$view at ${at[1]}, ${view.height} px high", view.height > 0 && at[1] >= 0 && at[1] + view.height <= window.height)
        }
        val steps = listOf(R.string.onboarding_step_1, R.string.onboarding_step_2, R.string.onboarding_step_3)
        // The pager keeps neighbouring pages as children too, so the page is found by its text and
        // not by child index.
        fun assertStepShown(page: Int) = assertOnScreen(pager.children.map { it.findViewById<TextView>(R.id.mainTextView)!! }
            .first { it.text.toString() == activity.getString(steps[page]) })

        assertStepShown(0)
        assertOnScreen(next)
        // Only pages 1 and 2 are reached by next here, and after each one nothing must have been
        // started yet.
        for (page in 1..2) {
            next.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(page, pager.currentItem)
            assertStepShown(page)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        // The click on the last page is the one expected to start registration.
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
