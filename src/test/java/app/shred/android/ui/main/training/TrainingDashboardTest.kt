/*
 * Exercises the training dashboard inside MainActivity against the server. The first test
 * completes two workouts through the app's own workout repository and checks the summary the
 * dashboard shows. The second picks two muscle groups in the custom-workout dialog and inspects
 * the session that starts. The third drives a cardio session page by page to its complete page.
 * Fragments are found by walking every fragment manager with allFragments. startTheStartedWorkout
 * returns the session fragment of a saved workout, and WorkoutPathEndpoints shows what the server
 * recorded.
 */
package app.shred.android.ui.main.training

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.shred.android.R
import app.shred.android.ShredApplication
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.allFragments
import app.testing.rowAt
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.startTheStartedWorkout
import app.testing.buildActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.server.WorkoutPathEndpoints

/** Job 7: the training dashboard of the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrainingDashboardTest {
    private val server = TestServer.server

    /**
     * reified lets filterIsInstance match on T. Returning null instead of throwing lets waitFor
     * poll until the fragment exists.
     */
    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** Completes today's plan workout number [number] on the server through the app's workout repository. */
    private fun completeWorkout(component: AppComponent, number: Int) = runBlocking {
        // For plan day number, the repository generates a workout, reports it JustStarted, then
        // reports it completed. Later calls need the workout id from the first result. Each
        // first() waits for one emission, and getOrThrow turns a failed Result into a failed test.
        val repository = component.provideWorkoutApi()
        val workout = repository.generateWorkoutForDay(number, TrainingIntensity.REGULAR, TrainingType.BODY_WEIGHT, 3)
            .getOrThrow().workout
        repository.observeProgressInfo(WorkoutParams(workoutId = workout.id, workoutStatus = WorkoutStatusEntity.JustStarted))
            .first().getOrThrow()
        repository.observeCompletion(WorkoutParams(workoutId = workout.id, completedMainWorkout = true, durationInMinutes = 20,
            workoutStatus = WorkoutStatusEntity.WorkoutCompleted, lastPathWorkoutNumber = number)).first().getOrThrow()
    }

    @Test
    fun theDashboardShowsTheSummaryTheServerComputed() {
        val account = server.state().createAccount("tara.training@example.com", "secret-1", "Tara", "Training")
        // Logging in through the screen comes first, so the repository calls below run for this
        // account's session.
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(account.email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
        // The workout repository is taken from the application's component rather than built here.
        val component = ApplicationProvider.getApplicationContext<ShredApplication>().generatedComponent() as AppComponent
        completeWorkout(component, 1)
        completeWorkout(component, 2)
        // Both completions must be on the server before the dashboard loads, since it shows the
        // summary the server computes from them.
        assertEquals(2, WorkoutPathEndpoints.completedWorkouts(server.account(account.email)).size)

        // MainActivity is built from the very intent the log-in screen started.
        val screen = buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment
        // The dashboard is nested: nav host, then its primary navigation fragment, then the
        // training container inside that.
        val dashboard = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.training_fragment_container) as TrainingFragment
        // Position 1 holds the recommended card, so the test waits for more than one item.
        waitFor("the dashboard") { dashboard.workoutAdapter.itemCount > 1 }

        // Today's cell of the 31-day strip holds both completions of GET /user's progress.
        assertEquals(2, dashboard.viewModel.workoutDays.value!!.last().exerciseData[0])
        // The recommended card: 2 of the 3 planned workouts of the week done.
        val list = dashboard.binding!!.workoutRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        // 2 done of 3 planned is 200/3 = 66.67, shown as 66%.
        assertEquals("Week's progress: 66%", card.findViewById<TextView>(R.id.progress_text)!!.text.toString())
    }

    @Test
    fun aCustomWorkoutOfTwoGroupsSavedOnTheDashboardStartsWithExercisesOfBoth() {
        // The account is given trainingPlan "Gym" and a subscription before the main screen opens.
        server.state().createAccount("cody.dashboard@example.com", "secret-1", "Cody", "Dashboard").settings.addProperty("trainingPlan", "Gym")
        server.state().setSubscribed("cody.dashboard@example.com", true)
        val main = signedInMainScreen("cody.dashboard@example.com")
        find<TrainingFragment>(main)!!.binding!!.customWorkoutLayout.performClick()
        waitFor("the muscle groups") { (find<CustomWorkoutDialogFragment>(main)?.binding?.bodypartsRecyclerView?.adapter?.itemCount ?: 0) > 0 }
        val dialog = find<CustomWorkoutDialogFragment>(main)!!
        // Rows are chosen by each group's index in itemIds, not by a fixed position. Clicking
        // chest before back matches the order asserted for selectedItems.
        dialog.binding!!.bodypartsRecyclerView.rowAt(dialog.adapter.itemIds.indexOf("chest")).performClick()
        dialog.binding!!.bodypartsRecyclerView.rowAt(dialog.adapter.itemIds.indexOf("back")).performClick()
        assertEquals(listOf("chest", "back"), dialog.adapter.selectedItems)
        // The save button appears only after a selection, so the test waits for it before
        // clicking.
        waitFor("the save button") { dialog.binding!!.saveBodypartsButton.visibility == View.VISIBLE }
        dialog.binding!!.saveBodypartsButton.performClick()

        val manager = startTheStartedWorkout(main).viewModel.workoutSessionManager
        assertEquals("Custom workout", manager.workout!!.displayName)
        assertEquals(listOf("chest", "back"), manager.workout!!.muscleSplit.map { it.name })
        // Taken together, the exercises' parent muscle groups cover chest and back and nothing
        // else.
        assertEquals(setOf("chest", "back"), manager.exercises.flatMap { e -> e.parentExercise.muscleGroups.map { it.name } }.toSet())
    }

    @Test
    fun aCardioSessionSavedOnTheDashboardRunsToItsCompletePageAndIsRecorded() {
        val email = "cara.cardio@example.com"
        server.state().createAccount(email, "secret-1", "Cara", "Cardio")
        val main = signedInMainScreen(email)
        find<TrainingFragment>(main)!!.binding!!.cardioSessionLayout.performClick()
        waitFor("the machines") { (find<CustomWorkoutDialogFragment>(main)?.binding?.bodypartsRecyclerView?.adapter?.itemCount ?: 0) > 0 }
        val dialog = find<CustomWorkoutDialogFragment>(main)!!
        // Cardio machines are picked by display name in items, not by id.
        dialog.binding!!.bodypartsRecyclerView.rowAt(dialog.adapter.items.indexOf("Rower")).performClick()
        waitFor("the save button") { dialog.binding!!.saveBodypartsButton.visibility == View.VISIBLE }
        dialog.binding!!.saveBodypartsButton.performClick()

        val session = startTheStartedWorkout(main)
        val path = session.requireActivity()
        val pager = session.binding!!.vpSession
        // Each pass handles one cardio page until the session reaches CompletedState. A page of
        // any other type fails the cast.
        while (session.viewModel.stateLiveData.value !is WorkoutSessionState.CompletedState) {
            val position = pager.currentItem
            val page = session.adapter.createFragment(position) as CardioEquipmentExercisePageFragment
            // The session takes the page's start once it has loaded the exercise's logged reps from the server.
            waitFor("the cardio page $position") { page.isResumed && page.binding != null && session.viewModel.loggedReps.value != null }
            val timer = page.binding!!.tvTimer
            page.binding!!.tvTimerStart.performClick() // start
            // Each idle moves the looper clock on, running the timer's posted ticks. It runs 2 s,
            // pauses, and after 2 s more its text is recorded. That text must stay the same over
            // the next 3 s and change again 2 s after play.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            page.binding!!.ivPlayPauseExercise.performClick() // pause
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val held = timer.text.toString()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            assertEquals(held, timer.text.toString())
            page.binding!!.ivPlayPauseExercise.performClick() // play
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertNotEquals(held, timer.text.toString())
            page.binding!!.checkButton.performClick() // done
            // Done either moves the pager on or, on the last page, completes the session. Either
            // one ends the wait.
            waitFor("the page after $position") {
                pager.currentItem != position || session.viewModel.stateLiveData.value is WorkoutSessionState.CompletedState
            }
        }
        // The complete page lives in the session's activity, not in the main screen.
        waitFor("the complete page") { find<WorkoutCompletePageFragment>(path)?.view != null }
        val workoutId = session.viewModel.workoutSessionManager.workout!!.id
        // The server must hold exactly one progress entry for this workout, and it must be
        // completed.
        assertTrue(WorkoutPathEndpoints.progress(email).single { it.workoutId == workoutId }.completed)
    }
}
