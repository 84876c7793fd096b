/*
 * Drives one Robolectric test against the shared test server. It creates an account and signs in,
 * waits in the app's Room database for the parent workout of workout 1, then builds
 * WorkoutActivity and navigates it straight to quick selection. After the equipment and circuit
 * clicks, a loop reads the nav controller's current destination on each pass and presses complete
 * on an exercise page or next on a rest, until the completed screen. Last, it checks the stub
 * server's progress records against the quick workout id captured from the circuit screen. The
 * database wait comes before the activity is built, so the cached parent workout is in place when
 * quick selection opens.
 */
package app.shred.android.ui.workout

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.shred.android.R
import app.shred.android.data.database.ShredDatabase
import app.shred.android.model.QuickType
import app.shred.android.ui.workout.callbacks.WorkoutExerciseFragment
import app.testing.allFragments
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.rowAt
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.WorkoutPathEndpoints

/**
 * A quick HIIT workout of the path workout 1: quick selection, an equipment, its circuit selection, the quick workout's
 * exercise pages in progress, to its end, which the server records.
 */
@RunWith(RobolectricTestRunner::class)
class QuickWorkoutTest {
    /**
     * The shared server whose state holds the account that the sign-in below uses.
     */
    private val server = TestServer.server


    @Test
    fun aQuickWorkoutRunsFromSelectionToCompletionAndIsRecorded() {
        // The same email is looked up again at the end to find this user's progress records.
        server.state().createAccount("quincy.quickworkout@example.com", "secret-1", "Quincy", "Quick")
        val main = signedInMainScreen("quincy.quickworkout@example.com")
        // The plan's current workout is kept with its quick shreds (the parent workout of quick selection).
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ShredDatabase::class.java, ShredDatabase.DATABASE_NAME)
            .allowMainThreadQueries().build()
        // getParentWorkout can return null before the dashboard has stored the workout, so the
        // safe call keeps polling instead of throwing; a non-null muscleWorkoutId marks the record
        // as complete enough.
        waitFor("the quick shreds of workout 1") { db.parentWorkoutDao().getParentWorkout(1)?.muscleWorkoutId != null }
        // This handle is opened only for the check above, so it is closed before the activity
        // starts.
        db.close()

        // workoutId 1 matches the parent workout waited for above and the workoutId the server
        // record must carry.
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController

        // Quick HIIT for workout 1, then an equipment.
        nav.navigate(R.id.quickSelectionFragment, bundleOf("quickType" to QuickType.HIIT, "workoutId" to 1))
        // Navigation and fragment transactions are posted to the main looper, so it is idled
        // before the new screen's views are looked up.
        ShadowLooper.idleMainLooper()
        val recycler = screen.findViewById<RecyclerView>(R.id.quick_selection_recycler)!!
        // Five rows are expected; rowAt(2) is the third, which must read "Dumbbells".
        waitFor("the equipment") { recycler.adapter!!.itemCount == 5 }
        val row = recycler.rowAt(2)
        assertEquals("Dumbbells", row.findViewById<TextView>(R.id.title_text)!!.text.toString())
        row.performClick()
        // The click navigates asynchronously, so this waits until the fragment is resumed, not
        // merely added, before its view model is read.
        waitFor("the circuit selection") { allFragments(screen.supportFragmentManager).any { it is CircuitSelectionFragment && it.isResumed } }
        assertEquals(R.id.circuitSelectionFragment, nav.currentDestination!!.id)

        // The quick workout's circuit, then its start.
        val circuit = allFragments(screen.supportFragmentManager).filterIsInstance<CircuitSelectionFragment>().single()
        // A non-null progress value shows the view model has loaded the quick workout, which the
        // non-null assertion on the next line relies on.
        waitFor("the quick workout") { circuit.circuitViewModel.progressLiveData.value != null }
        // Kept to compare with the shred_id the server records at the end.
        val quickWorkoutId = circuit.circuitViewModel.workout!!.id
        circuit.binding!!.itemExerciseFooterLayout.innerLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.workoutInProgressFragment, nav.currentDestination!!.id)

        // Each exercise completed on its page (the rest after it skipped) until the workout's end.
        var steps = 0
        // A small state machine keyed on the current destination; each pass does one click and
        // then idles the looper.
        while (nav.currentDestination!!.id != R.id.workoutCompletedFragment) {
            // The pre-increment caps the loop at 299 passes, and the message names the screen it
            // got stuck on.
            check(++steps < 300) { "the quick workout does not end (at ${nav.currentDestination})" }
            when (nav.currentDestination!!.id) {
                R.id.workoutInProgressFragment -> {
                    val inProgress = allFragments(screen.supportFragmentManager).filterIsInstance<WorkoutInProgressFragment>().single()
                    waitFor("the exercise page") {
                        // The exercise page is put into its container after navigation, so it is
                        // polled for before its button is found.
                        inProgress.childFragmentManager.findFragmentById(R.id.current_exercise_container) is WorkoutExerciseFragment
                    }
                    val page = inProgress.childFragmentManager.findFragmentById(R.id.current_exercise_container)!!
                    page.requireView().findViewById<View>(R.id.ibtn_complete_exercise)!!.performClick()
                }
                // A rest is skipped with its next button rather than waited out.
                R.id.restBetweenExercisesFragment ->
                    allFragments(screen.supportFragmentManager).filterIsInstance<RestBetweenExercisesFragment>().single().binding.nextButton.performClick()
                else -> error("unexpected screen ${nav.currentDestination}")
            }
            ShadowLooper.idleMainLooper()
        }

        val email = "quincy.quickworkout@example.com"
        // Recording happens asynchronously after the completed screen, so the progress list is
        // polled for a completed shred entry.
        waitFor("the recorded quick workout") { WorkoutPathEndpoints.progress(email).any { it.kind == "shred" && it.completed } }
        val record = WorkoutPathEndpoints.progress(email).single { it.kind == "shred" && it.completed }
        // The record belongs to the parent workout 1, while shred_id names the quick workout
        // itself.
        assertEquals(1, record.workoutId)
        assertEquals(quickWorkoutId, record.lastBody.get("shred_id").asInt)
        assertTrue(record.lastBody.get("completed_muscle_shred").asBoolean)
    }
}
