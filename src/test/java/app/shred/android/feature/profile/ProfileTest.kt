/*
 * Checks the profile screen reached through the main screen's drawer menu. The first test expects
 * seeded followers, cheers and two completed workouts to show as counts and as rows of the workout
 * list. The second goes to the followers list and back, then checks the list still holds two
 * workouts rather than a doubled set. The third checks that the followers and following counts
 * each navigate to their own destination. Lists are measured and laid out by hand at 1080 by 1920,
 * so their rows exist to be read.
 */
package app.shred.android.feature.profile

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.injection.profile.WorkoutAdapter
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.QUIET_MILLIS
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import stubs.server.ProfileEndpoints

/** The profile of a signed-in user, opened from the main screen's drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val server = TestServer.server

    @Test
    fun theProfileShowsTheUsersCountsAndRecentWorkouts() {
        server.state().createAccount("rita.profile@example.com", "secret-1", "Rita", "Profile")
        server.state().createAccount("sam.fan@example.com", "secret-1", "Sam", "Fan")
        // One follower and no followings, so the counts below read 1 and 0.
        ProfileEndpoints.addFollower(server, "rita.profile@example.com", "sam.fan@example.com")
        ProfileEndpoints.setCheersReceived(server, "rita.profile@example.com", 3)
        // Two completed workouts, so the total below reads 2.
        ProfileEndpoints.completeWorkout(server, "rita.profile@example.com")
        ProfileEndpoints.completeWorkout(server, "rita.profile@example.com")

        val main = signedInMainScreen("rita.profile@example.com")
        // Runs the drawer's profile item as a tap on it would, without opening the drawer.
        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_profile_fragment, 0)
        ShadowLooper.idleMainLooper()

        // Only the workout total is waited for; the other counts are read straight after it, so
        // they must be filled by then.
        waitFor("the profile's counts") { main.findViewById<TextView>(R.id.tv_workouts_total)?.text?.toString() == "2" }
        assertEquals("1", main.findViewById<TextView>(R.id.tv_followers_value)!!.text.toString())
        assertEquals("0", main.findViewById<TextView>(R.id.tv_following_value)!!.text.toString())
        assertEquals("3", main.findViewById<TextView>(R.id.tv_cheers_received)!!.text.toString())

        // The stand-in's workouts took 30 minutes and ended today.
        val workouts = main.findViewById<RecyclerView>(R.id.rv_workouts)!!
        // as? with ?: 0 treats a missing or different adapter as an empty list.
        waitFor("the recent workouts") { (workouts.adapter as? WorkoutAdapter)?.itemCount ?: 0 > 0 }
        // Measuring and laying out at an exact 1080 by 1920 makes the list bind its rows, so a
        // view holder exists for position 0.
        workouts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        workouts.layout(0, 0, 1080, 1920)
        val first = workouts.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("30 m", first.findViewById<TextView>(R.id.tv_duration)!!.text.toString())
        // Today's date in US month/day form, so this holds only when the seeded workout ended on
        // the day the test runs.
        assertEquals(SimpleDateFormat("MM/dd", Locale.US).format(Date()), first.findViewById<TextView>(R.id.tv_date)!!.text.toString())
    }

    @Test
    fun comingBackToTheProfileListsEachRecentWorkoutOnce() {
        server.state().createAccount("uma.profile@example.com", "secret-1", "Uma", "Profile")
        ProfileEndpoints.completeWorkout(server, "uma.profile@example.com")
        ProfileEndpoints.completeWorkout(server, "uma.profile@example.com")
        val main = signedInMainScreen("uma.profile@example.com")
        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_profile_fragment, 0)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController
        fun listed() = (main.findViewById<RecyclerView>(R.id.rv_workouts)?.adapter as? WorkoutAdapter)?.itemCount ?: 0
        waitFor("the recent workouts") { listed() == 2 }

        (main.findViewById<View>(R.id.tv_followers_value)!!.parent as View).performClick()
        ShadowLooper.idleMainLooper()
        nav.popBackStack()
        // The wait also needs server.quietFor(QUIET_MILLIS) to hold, so the count is not taken
        // while the list may still be filling.
        waitFor("the profile again") { listed() > 0 && server.quietFor(QUIET_MILLIS) }
        ShadowLooper.idleMainLooper()
        // Two seeded workouts must still read 2; a duplicated load would show 4.
        assertEquals(2, listed())
    }

    @Test
    fun eachCountOpensItsOwnList() {
        server.state().createAccount("tom.counts@example.com", "secret-1", "Tom", "Counts")
        val main = signedInMainScreen("tom.counts@example.com")
        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_profile_fragment, 0)
        ShadowLooper.idleMainLooper()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController

        (main.findViewById<View>(R.id.tv_followers_value)!!.parent as View).performClick()
        ShadowLooper.idleMainLooper()
        // The followers count leads to the followers destination, and the pop returns to the
        // profile before the next tap.
        assertEquals(R.id.followersFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        ShadowLooper.idleMainLooper()
        (main.findViewById<View>(R.id.tv_following_value)!!.parent as View).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.followingsFragment, nav.currentDestination!!.id)
    }
}
