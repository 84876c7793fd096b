package app.shred.android.feature.workout.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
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
import stubs.server.WorkoutPathEndpoints

/**
 * Today's workout: started from the selection screen as the training dashboard opens it, run exercise by exercise
 * and completed. The page fragments are not in yet, so the session is driven through the view model's action
 * channel, as the pages send their actions.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionTest {
    private val server = TestServer.server

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    /** Signs [email] in and starts today's workout from the selection screen; returns the session screen. */
    private fun startTodaysWorkout(email: String): WorkoutSessionFragment {
        // Registration stores the plan the user chose (RegisterWorkoutSettings.trainingPlan).
        server.state().createAccount(email, "secret-1", "Sam", "Session").settings.addProperty("trainingPlan", "Gym")
        // The plan's GymStandard workouts need a subscription.
        server.state().setSubscribed(email, true)
        val main = signedInMainScreen(email)
        // The extras of TrainingFragment.launchWorkoutPath for today's plan.
        val intent = Intent(main, WorkoutPathActivity::class.java)
            .putExtra("resumingWorkout", false)
        val activity = Robolectric.buildActivity(WorkoutPathActivity::class.java, intent).setup().get()

        waitFor("the selection screen") {
            find<WorkoutStartSelectionFragment>(activity.supportFragmentManager)?.binding?.startWorkoutButton?.visibility == View.VISIBLE
        }
        find<WorkoutStartSelectionFragment>(activity.supportFragmentManager)!!.binding!!.startWorkoutButton.performClick()

        waitFor("the session") {
            find<WorkoutSessionFragment>(activity.supportFragmentManager)?.viewModel?.stateLiveData?.value is WorkoutSessionState.LoadedState
        }
        return find<WorkoutSessionFragment>(activity.supportFragmentManager)!!
    }

    @Test
    fun aUserStartsTodaysWorkoutGoesThroughItsExercisesAndCompletesIt() {
        val email = "sam.session@example.com"
        val session = startTodaysWorkout(email)
        val activity = session.requireActivity()
        val manager = session.viewModel.workoutSessionManager
        val workoutId = manager.workout!!.id
        assertTrue(WorkoutPathEndpoints.progress(email).any { it.workoutId == workoutId && !it.completed })
        assertTrue(manager.exercises.isNotEmpty())

        for (done in 1..manager.exercises.size) {
            session.viewModel.actionChannel.tryEmit(SessionAction.OnFinishedExercise)
            waitFor("exercise $done done") { manager.completedExerciseCount == done }
        }
        waitFor("the completion") { session.viewModel.stateLiveData.value is WorkoutSessionState.CompletedState }
        val recorded = WorkoutPathEndpoints.progress(email).last { it.workoutId == workoutId }
        assertTrue(recorded.completed)
        assertEquals("Workout completed", recorded.status)

        session.viewModel.actionChannel.tryEmit(SessionAction.OnSessionEnd)
        waitFor("the screen closed") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingTheSessionRecordsTheWorkoutAsInterrupted() {
        val email = "lena.leaving@example.com"
        val session = startTodaysWorkout(email)
        val activity = session.requireActivity()
        session.viewModel.actionChannel.tryEmit(SessionAction.OnFinishedExercise)
        waitFor("the first exercise done") { session.viewModel.workoutSessionManager.completedExerciseCount == 1 }

        session.binding!!.buttonBack.performClick()
        waitFor("the screen closed") { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val recorded = WorkoutPathEndpoints.progress(email).last()
        assertEquals("Partially Completed", recorded.status)
        assertTrue(!recorded.completed)
    }
}
