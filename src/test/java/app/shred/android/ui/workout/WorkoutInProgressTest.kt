/*
 * Runs two Robolectric tests of WorkoutActivity, each started with workout 1 after a sign-in on
 * the shared test server. The first goes from Start through circuit selection to the first
 * exercise page and checks its page indicator. It then loops over the current destination,
 * completing sets, skipping rests and reopening circuit selection, until the view model's status
 * becomes PARTIALLY_COMPLETED, and checks that the server recorded workout 1. The second gives the
 * account the beginner home training type and checks that the first exercise page is the beginner
 * page, whose title carries the first set's seconds.
 */
package app.shred.android.ui.workout

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.model.WorkoutStatusOld
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerExerciseFragment
import app.shred.android.ui.workout.callbacks.ExerciseLogFragment
import app.testing.allFragments
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.buildActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.WorkoutPathEndpoints

/**
 * A workout run in WorkoutActivity from its start screen through circuit selection, its exercise pages in progress and
 * the rests between them, to its end, which the server records.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutInProgressTest {
    /**
     * The shared server whose state holds the accounts used by both tests.
     */
    private val server = TestServer.server


    @Test
    fun aWorkoutRunsFromItsStartScreenToCompletionAndIsRecorded() {
        // The account is kept because the server's completed workouts are looked up by it.
        val account = server.state().createAccount("ivy.inprogress@example.com", "secret-1", "Ivy", "Progress")
        // Signing in runs the main screen, whose dashboard caches workout 1 for WorkoutActivity to
        // open by id.
        val main = signedInMainScreen("ivy.inprogress@example.com")
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController
        // The training arrives asynchronously; the next line's non-null assertion would throw
        // without this wait.
        waitFor("the workout") { screen.viewModel.currentTraining.value != null }
        val circuits = screen.viewModel.currentTraining.value!!.workout.circuitsModel

        // Start, then the first circuit's "next exercise" footer.
        waitFor("the start button") { screen.findViewById<View>(R.id.start_workout_button)?.isEnabled == true }
        // Clicked only once enabled, since Start does nothing until the workout has loaded.
        screen.findViewById<View>(R.id.start_workout_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.circuitSelectionFragment, nav.currentDestination!!.id)
        val circuit = allFragments(screen.supportFragmentManager).filterIsInstance<CircuitSelectionFragment>().single()
        // The footer click below needs the circuit's progress to be loaded first.
        waitFor("the circuit") { circuit.workoutViewModel.progressLiveData.value != null }
        circuit.binding!!.itemExerciseFooterLayout.innerLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.workoutInProgressFragment, nav.currentDestination!!.id)

        // The first exercise's page in the workout in progress, with one dot per exercise of the circuit.
        val inProgress = allFragments(screen.supportFragmentManager).filterIsInstance<WorkoutInProgressFragment>().single()
        // The container is filled after navigation; ExerciseLogFragment is the non-beginner page
        // type.
        waitFor("the exercise page") { inProgress.childFragmentManager.findFragmentById(R.id.current_exercise_container) is ExerciseLogFragment }
        val page = inProgress.childFragmentManager.findFragmentById(R.id.current_exercise_container) as ExerciseLogFragment
        // One indicator child per exercise of the first circuit: a circuit of four exercises gives
        // four dots.
        assertEquals(circuits[0].exercises.size, inProgress.binding!!.exercisePageIndicator.childCount)
        assertTrue(page.isAdded)

        // Each set completed on its page; the rest after it skipped; at a circuit's end, the next circuit's footer.
        var steps = 0
        // Unlike a loop on the completed destination, this stops on the view model's status, so
        // the server check follows straight after the last set.
        while (screen.viewModel.workoutProgress.workoutStatusOld != WorkoutStatusOld.PARTIALLY_COMPLETED) {
            // The pre-increment caps the loop at 299 passes, and the message names the screen it
            // got stuck on.
            check(++steps < 300) { "the workout does not end (at ${nav.currentDestination})" }
            when (nav.currentDestination!!.id) {
                R.id.workoutInProgressFragment -> {
                    val current = allFragments(screen.supportFragmentManager).filterIsInstance<WorkoutInProgressFragment>().single()
                    (current.childFragmentManager.findFragmentById(R.id.current_exercise_container) as ExerciseLogFragment)
                        .binding.ibtnCompleteExercise.performClick()
                }
                R.id.restBetweenExercisesFragment ->
                    allFragments(screen.supportFragmentManager).filterIsInstance<RestBetweenExercisesFragment>().single().binding.nextButton.performClick()
                // When a circuit ends, circuit selection comes back, and its footer starts the
                // next circuit.
                R.id.circuitSelectionFragment ->
                    allFragments(screen.supportFragmentManager).filterIsInstance<CircuitSelectionFragment>().single()
                        .binding!!.itemExerciseFooterLayout.innerLayout.performClick()
                else -> error("unexpected screen ${nav.currentDestination}")
            }
            // Idling after each click lets the navigation settle before the next pass reads the
            // destination.
            ShadowLooper.idleMainLooper()
        }
        // Completion is sent asynchronously, so the list is polled before its single entry is
        // read.
        waitFor("the completion") { WorkoutPathEndpoints.completedWorkouts(account).isNotEmpty() }
        assertEquals(1, WorkoutPathEndpoints.completedWorkouts(account).single().get("workout_id").asInt)
    }

    @Test
    fun aBeginnersExercisePageShowsItsSeconds() {
        // The setting is stored as Gson JSON, and it turns the exercise page into
        // BeginnerExerciseFragment.
        server.state().createAccount("bo.beginner@example.com", "secret-1", "Bo", "Beginner")
            .settings.add("homeTrainingType", Gson().toJsonTree(TrainingType.BEGINNER))
        signedInMainScreen("bo.beginner@example.com")
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        // The Start does nothing until the workout has come from the server.
        waitFor("the workout") { screen.viewModel.currentTraining.value != null }
        // Start stays disabled until the training is in place, so its enabled state is polled.
        waitFor("the start button") { screen.findViewById<View>(R.id.start_workout_button)?.isEnabled == true }
        screen.findViewById<View>(R.id.start_workout_button)!!.performClick()
        // A lambda, so that each call looks the fragments up afresh; circuit selection exists only
        // after the click's navigation has run.
        val circuits = { allFragments(screen.supportFragmentManager).filterIsInstance<CircuitSelectionFragment>() }
        waitFor("the circuit selection") { circuits().isNotEmpty() }
        val circuit = circuits().single()
        waitFor("the circuit") { circuit.workoutViewModel.progressLiveData.value != null }
        circuit.binding!!.itemExerciseFooterLayout.innerLayout.performClick()
        ShadowLooper.idleMainLooper()

        // The beginner's page: the exercise "for N seconds", its set's value formatted in.
        val inProgress = allFragments(screen.supportFragmentManager).filterIsInstance<WorkoutInProgressFragment>().single()
        // The beginner page replaces ExerciseLogFragment in the same container, once navigation
        // has settled.
        waitFor("the beginner's page") { inProgress.childFragmentManager.findFragmentById(R.id.current_exercise_container) is BeginnerExerciseFragment }
        val page = inProgress.childFragmentManager.findFragmentById(R.id.current_exercise_container) as BeginnerExerciseFragment
        // The first page shows the first exercise of the first circuit, which supplies the
        // expected title.
        val exercise = screen.viewModel.currentTraining.value!!.workout.circuitsModel[0].exercises[0]
        // The title is filled after the page is shown, so it is polled before being compared.
        waitFor("the title") { page.binding.exerciseTitleText.text.isNotEmpty() }
        // For example, an exercise titled "Plank" whose first set has value 30 must read "Plank
        // for 30 seconds".
        assertEquals("${exercise.title} for ${exercise.sets[0].value} seconds", page.binding.exerciseTitleText.text.toString())
    }
}
