/*
 * Creates three accounts marked active through WorkoutEndpoints, then signs in a fourth user and
 * opens WorkoutActivity on workout 1. The test navigates directly to the beginner completed screen
 * without running a workout, then checks that the title greets the user by first name. It then
 * checks that the active-users text names the three others in reverse order of marking and ends
 * with a count of at least three. The count is parsed out by removing the fixed prefix and suffix.
 */
package app.shred.android.ui.workout.beginnermode

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.shred.android.R
import app.shred.android.ui.workout.WorkoutActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.WorkoutEndpoints

/** A beginner's completed workout names the users who worked out lately, with their count, from the server. */
@RunWith(RobolectricTestRunner::class)
class BeginnerCompletedWorkoutTest {
    private val server = TestServer.server

    @Test
    fun theCompletedWorkoutShowsWhoElseWorkedOut() {
        // Three names, so that exactly three are listed before "and others".
        val others = listOf("Ada", "Ben", "Cyd")
        for (name in others) {
            WorkoutEndpoints.markActive(server.state().createAccount("$name.active@example.com".lowercase(), "secret-1", name, "Active"))
        }
        server.state().createAccount("dee.done@example.com", "secret-1", "Dee", "Done")
        signedInMainScreen("dee.done@example.com")

        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController
        // Where a beginner's workout ends (WorkoutViewModel.completionSignal).
        nav.navigate(R.id.beginnerModeCompletedWorkoutFragment)
        ShadowLooper.idleMainLooper()
        assertEquals("Great workout, Dee!", screen.findViewById<TextView>(R.id.tv_fitness_test_end_title)!!.text.toString())

        val activeUsers = screen.findViewById<TextView>(R.id.tv_active_users)!!
        // The looper is idled inside the condition, so the server's reply can reach the view while
        // waiting.
        waitFor("the active users") { ShadowLooper.idleMainLooper(); activeUsers.text.isNotEmpty() }
        val text = activeUsers.text.toString()
        // The expected order, Cyd, Ben, Ada, is the reverse of the order in which the accounts
        // were marked.
        assertTrue(text, text.startsWith("Cyd, Ben, Ada and others: "))
        assertTrue(text, text.endsWith(" people worked out today"))
        // "Cyd, Ben, Ada and others: 4 people worked out today" leaves "4"; a non-number would
        // make toInt throw.
        val count = text.removePrefix("Cyd, Ben, Ada and others: ").removeSuffix(" people worked out today").toInt()
        // Checked as at least three rather than exactly, since the server's count is bounded below
        // only by the accounts marked here.
        assertTrue(text, count >= 3)
    }
}
