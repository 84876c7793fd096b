package app.shred.android.feature.classFeed.presentation

import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.main.ActionNavToClassFeedFragment
import app.shred.android.R
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardPagerAdapter
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ClassesEndpoints

/** The class feed, opened from the main screen, lists the classes the server holds. */
@RunWith(RobolectricTestRunner::class)
class ClassFeedTest {
    private val server = TestServer.server

    @Test
    fun theFeedListsTheServersClasses() {
        server.state().createAccount("cora.feed@example.com", "secret-1", "Cora", "Feed")
        val added = ClassesEndpoints.addClass("Boxing", "Ivo", "Punch", 1200, null)
        val screen = signedInMainScreen("cora.feed@example.com")

        Navigation.findNavController(screen, R.id.nav_main_host_fragment)
            .navigate(ActionNavToClassFeedFragment(null, null))
        ShadowLooper.idleMainLooper()

        val pager = screen.findViewById<ViewPager2>(R.id.class_feed_pager)!!
        val cards = (pager.adapter as ClassCardPagerAdapter).cards
        waitFor("the class feed") { cards.isNotEmpty() }
        assertEquals(ClassesEndpoints.classIds().toSet(), cards.map { it.classId }.toSet())
        assertEquals("Boxing class with Ivo", cards.single { it.classId == added }.description)
    }
}
