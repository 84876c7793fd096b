/*
 * Signs in an account set to beginner training and waits for the dashboard's TrainingFragment to
 * hold workouts. It then presses the beginner start button, which opens the beginner overview.
 * There, the test waits for the day's workout to settle, picks the twenty-minute version, waits
 * for a different workout id and drawn circuits, and starts it. It checks that WorkoutPathActivity
 * was launched with the chosen id and that the server has a progress record for that id. Fragments
 * are found with a helper that searches the whole fragment tree, since the screens sit inside
 * nested navigation hosts.
 */
package app.shred.android.ui.workout.beginnermode

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.presentation.WorkoutPathActivity
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.shred.android.ui.main.training.TrainingFragment
import app.testing.allFragments
import app.testing.QUIET_MILLIS
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.WorkoutPathEndpoints

/** Beginner mode: the day's workout overview records the workout as started and opens it. */
@RunWith(RobolectricTestRunner::class)
class BeginnerOverviewTest {
    /**
     * The shared server that holds this test's account and its recorded progress.
     */
    private val server = TestServer.server


    /**
     * Returns the first fragment of type T anywhere in the tree that allFragments walks, or null
     * while none is attached.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = allFragments(fm).filterIsInstance<T>().firstOrNull()

    @Test
    fun theOverviewStartsTheDaysBeginnerWorkout() {
        val account = server.state().createAccount("olive.overview@example.com", "secret-1", "Olive", "Overview")
        // This setting makes the dashboard show the beginner workout view whose start button is
        // pressed below.
        account.settings.add("trainingType", Gson().toJsonTree(TrainingType.BEGINNER))
        val screen = signedInMainScreen("olive.overview@example.com")
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController
        // Each safe call yields null while a part is missing, so "== true" keeps polling until the
        // list exists and is non-empty.
        waitFor("training") { find<TrainingFragment>(screen.supportFragmentManager)?.viewModel?.workoutDataSource?.value?.workouts?.isNotEmpty() == true }
        val training = find<TrainingFragment>(screen.supportFragmentManager)!!

        // The button belongs to the beginner workout view, which this account's training type
        // brings up.
        training.binding!!.beginnerWorkoutView.startButton.performClick()
        waitFor("the overview") {
            // Both conditions are needed, since the destination changes before the overview's view
            // is created.
            nav.currentDestination!!.id == R.id.workoutBeginnerOverviewFragment &&
                find<BeginnerModeWorkoutOverviewFragment>(screen.supportFragmentManager)?.view != null
        }
        val overview = find<BeginnerModeWorkoutOverviewFragment>(screen.supportFragmentManager)!!
        // The day's workout shows first from the dashboard's cache, then again from the server; the user picks its
        // twenty-minute version once both have come, as a later copy of the day's workout would replace the choice.
        waitFor("the day's workout") { overview.viewModel.getWorkoutId() != -1 && server.quietFor(QUIET_MILLIS) }
        // The id before the choice; -1 means the day's workout had not loaded.
        val dayWorkoutId = overview.viewModel.getWorkoutId()
        overview.requireView().findViewById<View>(R.id.twenty_minutes_background)!!.performClick()
        val circuits = overview.requireView().findViewById<LinearLayout>(R.id.circuits_container)!!
        // Picking the twenty-minute version loads a different workout, so the wait needs a changed
        // id as well as drawn circuits.
        waitFor("the workout's circuits") { circuits.childCount > 0 && overview.viewModel.getWorkoutId() != dayWorkoutId }
        val workoutId = overview.viewModel.getWorkoutId()

        overview.requireView().findViewById<Button>(R.id.start_workout_button)!!.performClick()
        // peek leaves the intent in the queue, and the next line then takes it out.
        waitFor("the workout") { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(WorkoutPathActivity::class.java.name, started.component!!.className)
        // initialWorkoutId must be the twenty-minute workout chosen above, not the day's first id.
        assertEquals(workoutId, started.extras!!.get("initialWorkoutId"))
        // Checked without waiting, so the start is expected to be recorded by the time the
        // activity is launched.
        assertTrue(WorkoutPathEndpoints.progress("olive.overview@example.com").any { it.workoutId == workoutId })
    }
}
