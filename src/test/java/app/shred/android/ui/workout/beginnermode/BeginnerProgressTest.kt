package app.shred.android.ui.workout.beginnermode

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment
import app.shred.android.ui.main.MainActivity
import app.shred.android.ui.main.training.TrainingFragment
import app.shred.model.tracking.WorkoutSessionManagerImpl
import app.testing.QUIET_MILLIS
import app.testing.TestServer
import app.testing.allFragments
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.finishTheWorkout
import app.testing.startTheStartedWorkout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Beginner mode: a workout the beginner completes in the session moves the program on a day, and the program's last
 * workout opens the completed program screen.
 */
@RunWith(RobolectricTestRunner::class)
class BeginnerProgressTest {
    private val server = TestServer.server

    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** A beginner (registration stores a plan) signed in on the main screen. */
    private fun beginner(email: String): MainActivity {
        server.state().createAccount(email, "secret-1", "Bo", "Beginner").settings.apply {
            add("trainingType", Gson().toJsonTree(TrainingType.BEGINNER))
            addProperty("trainingPlan", "Home")
        }
        return signedInMainScreen(email)
    }

    /** Opens the day's overview from the dashboard's start button. */
    private fun openTheDay(main: MainActivity): BeginnerModeWorkoutOverviewFragment {
        val start = find<TrainingFragment>(main)!!.binding!!.beginnerWorkoutView.startButton
        assertTrue("a beginner's dashboard shows its Start", start.isShown)
        start.performClick()
        waitFor("the overview") { find<BeginnerModeWorkoutOverviewFragment>(main)?.view != null }
        return find<BeginnerModeWorkoutOverviewFragment>(main)!!.also { overview ->
            // Both copies of the day's workout, the cache's and the server's, have come before the user chooses.
            waitFor("the day's workout") { overview.viewModel.getWorkoutId() != -1 && server.quietFor(QUIET_MILLIS) }
        }
    }

    /** Starts the day's workout from its overview, goes through the session's pages, and comes back to the dashboard. */
    private fun completeTheDay(main: MainActivity) {
        openTheDay(main).requireView().findViewById<Button>(R.id.start_workout_button)!!.performClick()
        val session = startTheStartedWorkout(main)
        val path = session.requireActivity()
        // A workout counts for the program after more than 2 minutes: the session started 3 minutes ago, rather than
        // the test waiting them out.
        WorkoutSessionManagerImpl::class.java.getDeclaredField("startMillis").apply { isAccessible = true }
            .setLong(session.viewModel.workoutSessionManager, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3))
        finishTheWorkout(session)
        val done = { allFragments(session.childFragmentManager).filterIsInstance<WorkoutCompletePageFragment>().firstOrNull() }
        waitFor("the completion page") { done()?.view != null }
        done()!!.requireView().findViewById<View>(R.id.button_done)!!.performClick()
        waitFor("the session closed") { path.isFinishing }
        // The session's result reaches the dashboard that started it, which loads the plan again.
        val plan = find<TrainingFragment>(main)!!.viewModel
        val before = plan.workoutData.value
        shadowOf(main).receiveResult(path.intent, shadowOf(path).resultCode, shadowOf(path).resultIntent)
        waitFor("the plan again") { plan.workoutData.value !== before }
    }

    @Test
    fun aBeginnersCompletedWorkoutMovesTheProgramOnADay() {
        val main = beginner("bo.dayone@example.com")
        completeTheDay(main)

        val overview = openTheDay(main)
        val cached = overview.viewModel.getWorkoutId()
        // The dashboard's start button opens the next day, path workout 2.
        assertEquals(2, cached)
        // The twenty-minute version of the program's day.
        overview.requireView().findViewById<View>(R.id.twenty_minutes_background)!!.performClick()
        waitFor("the day") { overview.viewModel.getWorkoutId() != cached }
        assertEquals("Workout 2", overview.viewModel.training.value!!.workout.getLocalizedName())
    }

    @Test
    fun theProgramsLastWorkoutOpensTheCompletedProgramScreen() {
        val main = beginner("bo.lastday@example.com")
        val training = find<TrainingFragment>(main)!!
        // The beginner's progress is kept on the device only: this one is at the program's last day.
        training.shredAppSettings.beginnerProgress = training.viewModel.getWorkoutList().size - 1
        completeTheDay(main)

        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController
        waitFor("the completed program") { nav.currentDestination!!.id == R.id.beginnerModeCompletedProgramFragment }
    }
}
