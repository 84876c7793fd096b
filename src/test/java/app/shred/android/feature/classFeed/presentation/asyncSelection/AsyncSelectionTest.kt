/*
 * Drives the class-feed flow under Robolectric. It seeds the test server with two accounts, a
 * class and one published recording by the second account, then signs in as the first and
 * navigates the main nav host to the feed. The feed card's start button opens the selection, which
 * is then rebuilt through an activity recreation before its only partner card is picked and music
 * is switched off. The test passes only when the class session destination receives the class id,
 * the picked recording's id and the music flag, and no selection fragment stays attached.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.main.ActionNavToClassFeedFragment
import app.shred.android.R
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardPagerAdapter
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.recreate
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ClassesEndpoints

/**
 * Starting a class from the feed: the selection lists the partners' published recordings of the class, and the one
 * picked, with the music choice, goes to the class session.
 */
@RunWith(RobolectricTestRunner::class)
class AsyncSelectionTest {
    /**
     * Server whose state the test seeds before any screen is started.
     */
    private val server = TestServer.server

    @Test
    fun aPartnersRecordingIsPickedAndTheClassStartsWithIt() {
        val email = "ada.async@example.com"
        server.state().createAccount(email, "secret-1", "Ada", "Async")
        // The partner's account object is what addPublishedRecording takes, so the recording
        // belongs to someone other than the signed-in user.
        val partner = server.state().createAccount("pia.partner@example.com", "secret-1", "Pia", "Partner")
        val classId = ClassesEndpoints.addClass("Yoga", "Ana", "Flow", 600, null)
        // Kept so the session's arguments can be checked against this recording's id.
        val recordingId = ClassesEndpoints.addPublishedRecording(partner, classId)
        // Granted on the application shadow before any screen starts, so the permission checks in
        // the flow see these permissions as held.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = signedInMainScreen(email)
        // This is a var because the host has to be looked up again after recreation; the old
        // reference belongs to the destroyed activity.
        var host = screen.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment
        host.navController.navigate(ActionNavToClassFeedFragment(null, null))
        ShadowLooper.idleMainLooper()

        // The feed's card of the class: its start button opens the selection.
        val pager = screen.findViewById<ViewPager2>(R.id.class_feed_pager)!!
        // This is the adapter's live list, and the wait below rereads it until the feed's load
        // adds the seeded class.
        val cards = (pager.adapter as ClassCardPagerAdapter).cards
        waitFor("the class feed") { cards.any { it.classId == classId } }
        val position = cards.indexOfFirst { it.classId == classId }
        // false means no smooth scroll, so the page is current at once with no animation to wait
        // out.
        pager.setCurrentItem(position, false)
        val feed = host.childFragmentManager.primaryNavigationFragment!!
        // This is the tag under which the pager's fragment adapter keeps the page at this
        // position. The page's view exists only once the pager has built it.
        waitFor("the class card") { feed.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        feed.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
            .findViewById<View>(R.id.b_start_class)!!.performClick()
        waitFor("the selection") { host.navController.currentDestination?.id == R.id.asyncSelectionFragment }
        // A rotation with the selection's cards shown: the selection comes back with them.
        waitFor("the first selection card") {
            // Waits for the selection's first card view before recreating, so the recreation
            // starts with cards shown.
            host.childFragmentManager.fragments.filterIsInstance<AsyncSelectionFragment>().singleOrNull()
                ?.childFragmentManager?.findFragmentByTag("f0")?.view != null
        }
        // recreate hands back the new activity, so the host and every fragment and view below are
        // fetched from it again.
        host = recreate(screen).supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment

        waitFor("the selection dialog") { host.childFragmentManager.fragments.any { it is AsyncSelectionFragment && it.view != null } }
        // single() also fails if the recreation left two selection fragments attached.
        val selection = host.childFragmentManager.fragments.filterIsInstance<AsyncSelectionFragment>().single()
        val partners = selection.requireView().findViewById<ViewPager2>(R.id.vp_async)!!
        // Exactly one published recording was seeded, so exactly one partner page is expected.
        waitFor("the partners' recordings") { partners.adapter!!.itemCount == 1 }
        waitFor("the partner's card") { selection.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val card = selection.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        // The card shows the partner's first and last names, as seeded, joined by one space.
        assertEquals("Pia Partner", card.findViewById<TextView>(R.id.tv_partner_name)!!.text.toString())
        card.findViewById<View>(R.id.container_async_selection_card)!!.performClick()
        // Picking a card marks its container as activated; the start button is pressed only once
        // that shows.
        waitFor("the card's selection") { card.findViewById<View>(R.id.container_async_selection_card)!!.isActivated }
        // The switch is set directly instead of clicked, and the idle after it lets its change
        // listener run before the start.
        selection.requireView().findViewById<CompoundButton>(R.id.async_music_switch)!!.isChecked = false
        ShadowLooper.idleMainLooper()
        selection.requireView().findViewById<View>(R.id.b_start_class)!!.performClick()

        waitFor("the class session") { host.navController.currentDestination?.id == R.id.classSessionFragment }
        // The arguments of the current back stack entry are what the session destination received.
        val arguments = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(classId, arguments.getInt("classId"))
        // The recording id travels as a string, while the class id is read back as an int.
        assertEquals(recordingId.toString(), arguments.getString("asyncRecordingId"))
        assertEquals(false, arguments.getBoolean("isMusicOn"))
        waitFor("the selection to close") { host.childFragmentManager.fragments.none { it is AsyncSelectionFragment } }
    }
}
