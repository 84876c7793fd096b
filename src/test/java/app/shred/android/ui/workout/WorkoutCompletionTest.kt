package app.shred.android.ui.workout

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.shred.android.R
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.model.WorkoutStatusOld
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.shred.android.util.event.Resource
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.WorkoutPathEndpoints

/**
 * A workout taken through its sets to the completed screen; "I am all done" records it on the server. The screens run
 * in the signed-in main activity: WorkoutActivity cannot start until its start screen (StartWorkoutFragment) compiles.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutCompletionTest {
    private val server = TestServer.server

    @Test
    fun aWorkoutTakenToTheEndIsRecordedByTheServer() {
        val account = server.state().createAccount("wes.workout@example.com", "secret-1", "Wes", "Workout")
        val screen = signedInMainScreen("wes.workout@example.com")
        val workout = ViewModelProvider(screen)[WorkoutViewModel::class.java]
        val cardio = ViewModelProvider(screen)[CardioAndMuscleWorkoutViewModel::class.java]

        // The start screen: the plan's first workout (path number 1, its id), cached by the dashboard, is loaded and its start
        // recorded (POST completeWorkout).
        val workoutId = 1
        workout.loadCachedTraining(workoutId, false)
        waitFor("the workout") { workout.currentTraining.value != null }
        var started = false
        cardio.disposables.add(cardio.workoutProgressRepository
            .completeBaseWorkout(workout.workoutProgress, workoutId, false, false).subscribe { started = true })
        waitFor("the start") { started }
        workout.shredAppSettings.isWorkoutInProgress = true
        workout.workoutProgress.exerciseStartTimeMillis = System.currentTimeMillis()

        // In progress: each set is completed (the exercise page's button), and the rest after it moves on.
        workout.lastExerciseSignal.observe(screen) { event: Resource<Boolean> ->
            if (event.consume() == true) workout.advanceExercise()
        }
        var sets = 0
        while (workout.workoutProgress.workoutStatusOld != WorkoutStatusOld.PARTIALLY_COMPLETED) {
            check(++sets < 500) { "the workout does not end" }
            workout.completeCircuitOrSet()
            ShadowLooper.idleMainLooper()
        }

        // Completed: the summary, then "I am all done".
        val completed = WorkoutCompletedFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, completed).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("Great workout, Wes!", completed.requireView().findViewById<TextView>(R.id.title_text)!!.text.toString())
        val done = completed.requireView().findViewById<Button>(R.id.button_done)!!
        assertEquals("I am all done", done.text.toString())
        done.performClick()
        waitFor("the completion") { WorkoutPathEndpoints.completedWorkouts(account).isNotEmpty() }
        val recorded = WorkoutPathEndpoints.completedWorkouts(account).single()
        assertEquals(workoutId, recorded.get("workout_id").asInt)
    }
}
