/*
 * Drives one exercise of a real session and checks what reaches the server. A subscribed account
 * with a gym plan signs in, and WorkoutPathActivity is built directly. The test waits for the
 * selection screen, presses Start and waits for a loaded session. Through the session manager it
 * logs 40.0 for the current exercise's set and completes the exercise. It then checks the server's
 * progress entry and exercise log, and waits for this test's background save to succeed. The
 * WorkManager statics are cleared before and after each test, so the save runs against the current
 * application.
 */
package app.shred.model.tracking

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.mellebex.model.LoggedReps
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.shred.android.ShredApplication
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.presentation.WorkoutPathActivity
import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import app.testing.allFragments
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.buildActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.WorkoutEndpoints
import stubs.server.WorkoutPathEndpoints

/**
 * The session's tracking: the reps logged for an exercise reach the server (POST globalTrackExercise, in the
 * session's progress) when the exercise is completed, and the progress is saved in the background.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionTrackingTest {
    /**
     * Touching the lazy server as a field starts it before the app builds its API client.
     */
    private val server = TestServer.server


    /**
     * Searches nested child managers as well and returns null while no match exists, so waitFor
     * conditions can poll it before the fragment appears.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = allFragments(fm).filterIsInstance<T>().firstOrNull()

    /**
     * WorkManager keeps the instance it first made (with that test's application and worker factory) in statics, and
     * Robolectric makes a new application per test: each test that saves in the background starts its own.
     */
    @Before
    @After
    fun forgetWorkManager() {
        // Reflection clears the static default instance, so the next WorkManager.getInstance
        // initializes again with this test's application.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Clears the delegated instance as well, which getInstance would otherwise return in place
        // of the default one.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aCompletedExercisesLoggedRepsReachTheServer() {
        val email = "rex.reps@example.com"
        // The plan and the subscription are set before sign-in, so the main screen loads with
        // them.
        server.state().createAccount(email, "secret-1", "Rex", "Reps").settings.addProperty("trainingPlan", "Gym")
        server.state().setSubscribed(email, true)
        val main = signedInMainScreen(email)
        // The path is built from the main screen's context with resumingWorkout false;
        // buildActivity registers it so closeScreens closes it.
        val activity = buildActivity(WorkoutPathActivity::class.java,
            Intent(main, WorkoutPathActivity::class.java).putExtra("resumingWorkout", false)).setup().get()
        waitFor("the selection screen") {
            find<WorkoutStartSelectionFragment>(activity.supportFragmentManager)?.binding?.startWorkoutButton?.visibility == View.VISIBLE
        }
        find<WorkoutStartSelectionFragment>(activity.supportFragmentManager)!!.binding!!.startWorkoutButton.performClick()
        waitFor("the session") {
            // Only in LoadedState does the manager hold the workout, so currentExercise() is read
            // after this wait.
            find<WorkoutSessionFragment>(activity.supportFragmentManager)?.viewModel?.stateLiveData?.value is WorkoutSessionState.LoadedState
        }
        val manager = find<WorkoutSessionFragment>(activity.supportFragmentManager)!!.viewModel.workoutSessionManager
        val exercise = manager.currentExercise()
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<ShredApplication>())
        // An earlier test's save may still stand under the same name: follow this one.
        val earlier = workManager.getWorkInfosForUniqueWork("WORKOUT_PROGRESS_SAVER_TAG").get().map { it.id }.toSet()

        // getOrThrow turns a failed log into a test failure.
        runBlocking {
            manager.logReps(LoggedReps(RepComplexity.Hard, MeasureType.WeightMeasure, exercise.set.value,
                System.currentTimeMillis(), 40.0)).getOrThrow()
            assertTrue(manager.completeExercise())
        }

        // Exactly one exercise counts as completed after a single completeExercise.
        assertEquals(1, manager.completedExerciseCount)
        // Takes the latest progress entry for this workout, whose id the log below must carry.
        val progress = WorkoutPathEndpoints.progress(email).last { it.workoutId == manager.workout!!.id }
        // The log is read for the parent exercise's id, and exactly one is expected.
        val logs = WorkoutEndpoints.logs(server.account(email), exercise.parentExercise.id)
        assertEquals(1, logs.size)
        // A delta of 0.0 requires the logged 40.0 exactly.
        assertEquals(40.0, logs[0].value!!, 0.0)
        assertEquals(exercise.set.value, logs[0].repsQuantity)
        assertEquals(progress.progressId, logs[0].progressId)
        // Passes only once new work under the saver's name has reached SUCCEEDED.
        waitFor("the progress saved") {
            workManager.getWorkInfosForUniqueWork("WORKOUT_PROGRESS_SAVER_TAG").get()
                .any { it.id !in earlier && it.state == WorkInfo.State.SUCCEEDED }
        }
        // The progress entry read above carries the regular circuit's in-progress status.
        assertEquals("Regular circuit in progress", progress.status)
    }
}
