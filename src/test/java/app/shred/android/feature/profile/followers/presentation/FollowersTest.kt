/*
 * Seeds accounts and follow relations on the server, signs in, navigates the main nav host
 * straight to the followers or followings destination, and reads the names in the list rows. The
 * first test expects two followers and one followed account, with the empty-state text gone. The
 * second expects a user with no followers to get an empty list with the empty-state text visible.
 * Rows are read only after names() has measured and laid out the list.
 */
package app.shred.android.feature.profile.followers.presentation

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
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
import stubs.server.ProfileEndpoints

/** Followers and followings of a signed-in user, opened from the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FollowersTest {
    private val server = TestServer.server


    /** Logs in through the log-in screen and opens the destination on the main screen it starts. */
    private fun open(email: String, destination: Int): MainActivity {
        // Each call signs in and starts its own main screen, so a second open() in the same test
        // reads a new activity.
        val main = signedInMainScreen(email)
        (main.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment)
            .navController.navigate(destination)
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Reads the name of each of the first count rows in adapter order. A position that was not
     * bound by the layout has no view holder, so the !! fails.
     */
    private fun names(list: RecyclerView, count: Int): List<String> {
        // The fixed 1080 by 1920 size is what makes the list bind enough rows to cover count
        // positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until count).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.text.toString()
        }
    }

    @Test
    fun followersAndFollowingsListWhatTheServerHolds() {
        server.state().createAccount("pia.profile@example.com", "secret-1", "Pia", "Profile")
        server.state().createAccount("ann.follower@example.com", "secret-1", "Ann", "Follower")
        server.state().createAccount("bob.follower@example.com", "secret-1", "Bob", "Follower")
        server.state().createAccount("cai.followed@example.com", "secret-1", "Cai", "Followed")
        // The first address gains the second as a follower, so the seeded user has two followers
        // and, from the last call, follows one account.
        ProfileEndpoints.addFollower(server, "pia.profile@example.com", "ann.follower@example.com")
        ProfileEndpoints.addFollower(server, "pia.profile@example.com", "bob.follower@example.com")
        ProfileEndpoints.addFollower(server, "cai.followed@example.com", "pia.profile@example.com")

        val followers = open("pia.profile@example.com", R.id.followersFragment)
        val followersList = followers.findViewById<RecyclerView>(R.id.followers_list)!!
        waitFor("the followers") { followersList.adapter?.itemCount == 2 }
        assertEquals(listOf("Ann", "Bob"), names(followersList, 2))
        // With rows present, the empty-state text must be GONE, not merely invisible.
        assertEquals(View.GONE, followers.findViewById<View>(R.id.tv_empty_list)!!.visibility)

        val followings = open("pia.profile@example.com", R.id.followingsFragment)
        val followingsList = followings.findViewById<RecyclerView>(R.id.followings_list)!!
        waitFor("the followings") { followingsList.adapter?.itemCount == 1 }
        assertEquals(listOf("Cai"), names(followingsList, 1))
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        server.state().createAccount("quinn.profile@example.com", "secret-1", "Quinn", "Profile")

        val screen = open("quinn.profile@example.com", R.id.followersFragment)
        val empty = screen.findViewById<View>(R.id.tv_empty_list)!!
        // Waits for the empty state itself, since the list being empty is also true before
        // anything has loaded.
        waitFor("the empty state") { empty.visibility == View.VISIBLE }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.followers_list)!!.adapter!!.itemCount)
    }
}
