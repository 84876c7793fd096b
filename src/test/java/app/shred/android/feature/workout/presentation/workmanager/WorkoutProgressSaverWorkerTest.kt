/*
 * Checks that WorkoutProgressSaver schedules unique work that posts a session's progress to the
 * test server when WorkManager runs it. Each test signs in through the log-in screen. The success
 * test first starts a workout through the app's workout repository, so the server knows that
 * workout. saverRuns then enqueues the save and polls the unique work until it succeeds, fails, or
 * has been tried and put back in the queue. The tests then check what the server recorded.
 */
package app.shred.android.feature.workout.presentation.workmanager

import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.shred.android.R
import app.shred.android.ShredApplication
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.ui.login.LoginActivity
import app.testing.TestServer
import app.testing.buildActivity
import app.workout.progress.WorkoutProgressSaver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.WorkoutPathEndpoints

/** Job 25: the background saver sends the session's progress when WorkManager runs it, through the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class WorkoutProgressSaverWorkerTest {
    private val server = TestServer.server

    /** WorkManager keeps the instance an earlier test made (with that test's application) in statics: start anew. */
    @Before
    fun forgetWorkManager() {
        // getDeclaredField reads the private static sDefaultInstance, which is set to null;
        // setDelegate(null) also clears any override instance, so the next getInstance builds
        // WorkManager for this test's application. If the field is not found, this throws and
        // every test in the class fails before it starts.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Polls every 10 ms for up to 15 seconds, draining the main looper on each pass so posted work
     * and LiveData updates run. On timeout it throws IllegalStateException naming what was
     * awaited; a condition that is already true returns at once.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun signIn(email: String) {
        // Fills in and submits the log-in form, then waits until the log-in activity has asked to
        // start its next activity. That next activity is never launched.
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
    }

    /** Starts today's plan workout on the server through the app's workout repository; returns its id. */
    private fun startTodaysWorkout(component: AppComponent): Int = runBlocking {
        val repository = component.provideWorkoutApi()
        // getOrThrow fails the test at once if the server refuses to generate the workout.
        val workout = repository.generateWorkoutForDay(1, TrainingIntensity.REGULAR, TrainingType.BODY_WEIGHT, 3)
            .getOrThrow().workout
        // Reporting the JustStarted status makes the server know this workout, which the later
        // completed update needs. first() takes a single result from the flow.
        repository.observeProgressInfo(WorkoutParams(workoutId = workout.id, workoutStatus = WorkoutStatusEntity.JustStarted))
            .first().getOrThrow()
        workout.id
    }

    private fun saverRuns(params: WorkoutParams): WorkInfo.State {
        val app = ApplicationProvider.getApplicationContext<ShredApplication>()
        val workManager = WorkManager.getInstance(app)
        // The enqueue is not waited on, and an earlier test's save may still stand under the same name: follow this one.
        val earlier = workManager.getWorkInfosForUniqueWork("WORKOUT_PROGRESS_SAVER_TAG").get().map { it.id }.toSet()
        WorkoutProgressSaver(workManager).start(params)
        var state = WorkInfo.State.ENQUEUED
        waitFor("the saver to run") {
            // singleOrNull gives null until the new work shows up, and null is treated as still
            // ENQUEUED.
            val info = workManager.getWorkInfosForUniqueWork("WORKOUT_PROGRESS_SAVER_TAG").get().singleOrNull { it.id !in earlier }
            state = info?.state ?: WorkInfo.State.ENQUEUED
            // Polling stops on SUCCEEDED or FAILED, or on ENQUEUED with at least one run attempt,
            // which means the worker ran and asked to retry. ENQUEUED with no attempts keeps the
            // loop waiting.
            state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED ||
                (state == WorkInfo.State.ENQUEUED && info!!.runAttemptCount > 0)
        }
        return state
    }

    @Test
    fun theWorkerSavesACompletedWorkoutWhenItRuns() {
        val account = server.state().createAccount("wes.saver@example.com", "secret-1", "Wes", "Saver")
        signIn(account.email)
        val app = ApplicationProvider.getApplicationContext<ShredApplication>()
        val workoutId = startTodaysWorkout(app.generatedComponent() as AppComponent)

        // The server is expected to record this workout id, the 25-minute duration and path
        // workout number 1.
        val state = saverRuns(WorkoutParams(workoutId = workoutId, completedMainWorkout = true, durationInMinutes = 25,
            workoutStatus = WorkoutStatusEntity.WorkoutCompleted, lastPathWorkoutNumber = 1))

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The server stores the duration as a number, so it is read with asLong and compared with
        // 25L.
        val completed = WorkoutPathEndpoints.completedWorkouts(server.account(account.email))
        assertEquals(1, completed.size)
        assertEquals(workoutId, completed[0].get("workout_id").asInt)
        assertEquals(25L, completed[0].get("duration").asLong)
        assertEquals(1, WorkoutPathEndpoints.lastPathWorkoutNumber(account.email))
    }

    @Test
    fun aRefusedSaveIsRetriedLater() {
        val account = server.state().createAccount("rita.saver@example.com", "secret-1", "Rita", "Saver")
        signIn(account.email)

        // The server never saw this workout start, so it refuses the update and the worker asks to retry.
        val state = saverRuns(WorkoutParams(workoutId = 999_999, completedMainWorkout = true,
            workoutStatus = WorkoutStatusEntity.WorkoutCompleted))

        // Given how saverRuns stops, ENQUEUED here means the worker already ran at least once and
        // asked to be retried.
        assertEquals(WorkInfo.State.ENQUEUED, state)
        assertTrue(WorkoutPathEndpoints.completedWorkouts(server.account(account.email)).isEmpty())
    }
}
