/*
 * Tests the workout history screen. Each test creates an account, records one completed workout on
 * the server through ProfileEndpoints, signs in and opens the history from the drawer. The helpers
 * lay views out at a fixed 1080x1920 so RecyclerViews create their rows, and they wait until the
 * selected day's list shows an expected count. The tests cover the day detail, the calendar dots,
 * deletion through a confirmation dialog, and the do-it-again button with and without a
 * subscription.
 */
package app.shred.android.ui.history

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.allFragments
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import app.shred.android.ui.main.training.TrainingFragment
import stubs.server.ProfileEndpoints
import stubs.server.WorkoutPathEndpoints

/** The workout history of a signed-in user, opened from the main screen's drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkoutHistoryTest {
    private val server = TestServer.server

    /** Logs in through the log-in screen and opens the history from the drawer of the main screen it starts. */
    private fun openHistory(email: String): MainActivity {
        val main = signedInMainScreen(email)
        // performIdentifierAction runs the drawer item's action as a tap would, and idling the
        // looper lets the navigation it posts finish.
        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_workout_history_fragment, 0)
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Row views are only created once the view has been measured and laid out, so each list is
     * laid out before its view holders are read.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The day numbers of the calendar's cells that show dots. */
    private fun daysWithDots(view: View): List<String> =
        if (view.id == R.id.root_calendar_day) {
            // The search stops at a day cell. Its number counts only when the dots view is
            // VISIBLE, so INVISIBLE and GONE both count as no dots.
            if (view.findViewById<View>(R.id.dotsView)!!.visibility == View.VISIBLE)
                listOf(view.findViewById<TextView>(R.id.day_number_text)!!.text.toString()) else emptyList()
        } else if (view is ViewGroup) {
            (0 until view.childCount).flatMap { daysWithDots(view.getChildAt(it)) }
        } else emptyList()

    /** The selected day's list, once it shows [count] workouts. */
    private fun dayList(main: MainActivity, count: Int): RecyclerView {
        val list = main.findViewById<RecyclerView>(R.id.day_history_data_view)!!
        // Both the visibility and the count are awaited. After a deletion, dayList(main, 0)
        // returns once the list is visible with zero items.
        waitFor("the day's workouts") { list.visibility == View.VISIBLE && list.adapter?.itemCount == count }
        layOut(list)
        return list
    }

    @Test
    fun completedWorkoutsShowOnTheirDaysAndInTheDayDetail() {
        server.state().createAccount("tara.history@example.com", "secret-1", "Tara", "History")
        ProfileEndpoints.completeWorkout(server, "tara.history@example.com")

        val main = openHistory("tara.history@example.com")
        val day = dayList(main, 1)
        // Each row of the day list holds its own nested workout list, which needs its own layout
        // before its first row can be read.
        val group = day.findViewHolderForAdapterPosition(0)!!.itemView
        val workouts = group.findViewById<RecyclerView>(R.id.workout_item_list)!!
        layOut(workouts)
        assertEquals("Workout 1",
            workouts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_workout_name)!!.text.toString())

        val calendar = main.findViewById<View>(R.id.calendar_view)!!
        // The calendar is laid out again on every pass, since its dots only appear once the
        // month's data has arrived. Exactly one dotted cell, today's, is expected.
        waitFor("the month's dots") { layOut(calendar); daysWithDots(calendar).isNotEmpty() }
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString()), daysWithDots(calendar))
    }

    @Test
    fun deletingAWorkoutRemovesIt() {
        server.state().createAccount("uma.history@example.com", "secret-1", "Uma", "History")
        ProfileEndpoints.completeWorkout(server, "uma.history@example.com")

        val main = openHistory("uma.history@example.com")
        dayList(main, 1).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<Button>(R.id.delete_regular_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Confirms the deletion in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.first_action_button)!!.performClick()

        // Once the list shows zero workouts, the server must also hold no completed workout for
        // the account.
        dayList(main, 0)
        assertTrue(WorkoutPathEndpoints.completedWorkouts(server.account("uma.history@example.com")).isEmpty())
    }

    @Test
    fun doItAgainWithoutSubscriptionOpensTheUpgradePath() {
        server.state().createAccount("vic.history@example.com", "secret-1", "Vic", "History")
        ProfileEndpoints.completeWorkout(server, "vic.history@example.com")

        val main = openHistory("vic.history@example.com")
        dayList(main, 1).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<Button>(R.id.do_it_again_regular_button)!!.performClick()
        // Without a subscription, do-it-again opens an upgrade dialog, and its button moves the
        // navigation graph to registerSubscriptionFragment.
        waitFor("the upgrade dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment)!!
        assertEquals(R.id.registerSubscriptionFragment,
            androidx.navigation.fragment.NavHostFragment.findNavController(host).currentDestination!!.id)
    }

    @Test
    fun doItAgainWithSubscriptionPutsTheWorkoutFirstOnTheDashboard() {
        server.state().createAccount("wes.history@example.com", "secret-1", "Wes", "History")
        server.state().setSubscribed("wes.history@example.com", true)
        ProfileEndpoints.completeWorkout(server, "wes.history@example.com")
        // The id of the one completed workout on the server; single fails unless there is exactly
        // one.
        val done = WorkoutPathEndpoints.completedWorkouts(server.account("wes.history@example.com")).single().get("workout_id").asInt

        val main = openHistory("wes.history@example.com")
        dayList(main, 1).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<Button>(R.id.do_it_again_regular_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Each pass drains the looper, then looks for a resumed TrainingFragment whose first
        // dashboard workout has the id of the workout done before.
        waitFor("the dashboard with the workout to do again") {
            ShadowLooper.idleMainLooper()
            val training = allFragments(main.supportFragmentManager).filterIsInstance<TrainingFragment>().firstOrNull { it.isResumed }
            training?.viewModel?.workoutDataSource?.value?.workouts?.firstOrNull()?.id == done
        }
    }
}
