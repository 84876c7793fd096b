package app.shred.android.ui.workout.callbacks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.shred.android.R
import app.shred.android.ui.workout.WorkoutActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A weight logged on the exercise page (the log dialog, then the complete button) comes back in the exercise's history. */
@RunWith(RobolectricTestRunner::class)
class ExerciseLogTest {
    private val server = TestServer.server


    @Test
    fun aLoggedWeightComesBackInTheExercisesHistory() {
        server.state().createAccount("lou.log@example.com", "secret-1", "Lou", "Log")
        // The training dashboard caches the plan's workouts that WorkoutActivity then opens by id.
        val main = signedInMainScreen("lou.log@example.com")
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        waitFor("the workout") { screen.viewModel.currentTraining.value != null }
        val exercise = screen.viewModel.currentTraining.value!!.workout.circuitsModel[0].exercises[0]

        // The first exercise's page, a child of the screen it is shown over (as the workout in progress hosts it).
        val host = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = ExerciseLogFragment.newInstance(0, 0, 0)
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, page.binding.logWeightLayout.visibility)

        // The log: 40 in the dialog, saved; the set completed.
        page.binding.repsLayout.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = host.childFragmentManager.findFragmentByTag(LogWeightDialogFragment::class.java.simpleName) as LogWeightDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edit_text_value)!!.setText("40")
        dialog.requireView().findViewById<View>(R.id.button_save)!!.performClick()
        ShadowLooper.idleMainLooper()
        page.binding.ibtnCompleteExercise.performClick()

        // The exercise's history, read again from the server, holds the logged weight.
        waitFor("the history") { page.logExerciseSharedViewModel.workoutLogs.value?.any { it.value == 40 } == true }
        val log = page.logExerciseSharedViewModel.workoutLogs.value!!.single()
        assertEquals(exercise.sets[0].value, log.repsQuantity)
        // The page shows it as the weight logged last time for these reps.
        assertEquals(page.getString(R.string.log_weight_last_time_mask, "40", log.measure.uppercase()), page.binding.buttonLog.text.toString())
    }
}
