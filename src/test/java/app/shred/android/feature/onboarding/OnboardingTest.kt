package app.shred.android.feature.onboarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.shred.android.R
import app.shred.android.feature.registration.presentation.RegistrationActivity
import app.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The onboarding intro: three pages, then sign-up opens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val server = TestServer.server

    @Test
    fun nextPagesThroughTheIntroAndThenOpensSignUp() {
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        shadowOf(activity).nextStartedActivity
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OnboardingFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        val root = activity.supportFragmentManager.fragments.first { it is OnboardingFragment }.requireView()
        val pager = root.findViewById<ViewPager>(R.id.view_pager)!!
        val next = root.findViewById<View>(R.id.b_next)!!

        for (page in 1..2) {
            next.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(page, pager.currentItem)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
