/*
 * Opens the main screen of a freshly created account through signedInMainScreen. Before that, any
 * notifications are queued on the server through MainEndpoints. The tests check the notifications
 * list, the empty state that replaces it, and that a drawer menu item closes the drawer. The
 * helper measures and lays out the RecyclerView at a fixed 1080×1920 size so that its rows get
 * view holders.
 */
package app.shred.android.ui.main

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.MainEndpoints
import java.util.concurrent.TimeUnit

/** The main screen of a signed-in user: the notifications list, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = TestServer.server


    /**
     * Without measure and layout, findViewHolderForAdapterPosition has no bound rows to return.
     * The fixed size leaves room for both notifications.
     */
    private fun MainActivity.notificationsList(): RecyclerView =
        findViewById<RecyclerView>(R.id.notifications_recycler_view)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    @Test
    fun theNotificationsListShowsWhatTheServerHolds() {
        val account = server.state().createAccount("nora.main@example.com", "secret-1", "Nora", "Main")
        MainEndpoints.queueNotification(account, "NEW_FOLLOWER", "Ann started following you")
        MainEndpoints.queueNotification(account, "LIKE", "Bob liked your workout")

        val screen = signedInMainScreen("nora.main@example.com")
        // The list fills asynchronously, so the test waits for exactly two adapter items before
        // laying the list out.
        waitFor("the notifications") { screen.notificationsAdapter.itemCount == 2 }

        val list = screen.notificationsList()
        val texts = (0 until 2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<TextView>(R.id.notification_message_text)!!.text.toString()
        }
        // "Bob", queued last, is expected first, so the list puts the most recently queued
        // notification on top.
        assertEquals(listOf("Bob liked your workout", "Ann started following you"), texts)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty_state_layout)!!.visibility)
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        server.state().createAccount("olga.main@example.com", "secret-1", "Olga", "Main")

        val screen = signedInMainScreen("olga.main@example.com")
        val empty = screen.findViewById<View>(R.id.empty_state_layout)!!
        waitFor("the empty state") { empty.visibility == View.VISIBLE }

        assertEquals(View.GONE, screen.findViewById<View>(R.id.notifications_recycler_view)!!.visibility)
        // With nothing to show, both the list and its notifications heading are hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.notifications_text)!!.visibility)
    }

    @Test
    fun aDrawerItemClosesTheDrawer() {
        server.state().createAccount("pete.main@example.com", "secret-1", "Pete", "Main")
        val screen = signedInMainScreen("pete.main@example.com")
        val drawer = screen.binding!!.primaryDrawer
        // false opens the drawer without animation, so it is fully open before the menu item runs.
        drawer.openDrawer(Gravity.START, false)
        // performIdentifierAction runs the menu item's action the way a tap on it would.
        screen.binding!!.navView.menu.performIdentifierAction(R.id.nav_account_settings_fragment, 0)
        // The drawer slides shut as it is drawn.
        waitFor("the drawer to close") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); drawer.computeScroll(); !drawer.isDrawerOpen(Gravity.START) }
    }
}
