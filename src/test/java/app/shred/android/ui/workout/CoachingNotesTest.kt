package app.shred.android.ui.workout

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.shred.android.R
import app.shred.android.ui.views.ExerciseVideoView
import android.view.ViewGroup
import app.shred.android.data.entity.WorkoutType
import app.shred.android.util.event.Resource
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The exercise's coaching notes and the workout overview, over a workout started in WorkoutActivity. */
@RunWith(RobolectricTestRunner::class)
class CoachingNotesTest {
    private val server = TestServer.server

    @Test
    fun coachingNotesAndTheOverviewShowTheWorkoutInProgress() {
        server.state().createAccount("cora.coach@example.com", "secret-1", "Cora", "Coach")
        // The training dashboard caches the plan's workouts that WorkoutActivity then opens by id.
        val main = signedInMainScreen("cora.coach@example.com")

        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController
        waitFor("the workout") { screen.viewModel.currentTraining.value != null }
        val circuits = screen.viewModel.currentTraining.value!!.workout.circuitsModel
        // The workout's progress is kept as the workout runs.
        screen.viewModel.saveProgress()

        // The exercise page's coaching button: the notes of the current exercise.
        screen.viewModel.workoutTypeEvent.value = Resource(WorkoutType.NORMAL)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.coachingNotesFragment, nav.currentDestination!!.id)
        val title = screen.findViewById<TextView>(R.id.exercise_title_text)!!
        waitFor("the notes") { title.text.toString() == circuits[0].exercises[0].title }
        val steps = screen.findViewById<RecyclerView>(R.id.coaching_steps_recycler_view)!!
        assertEquals(circuits[0].exercises[0].coachTipUiModelList.size, steps.adapter!!.itemCount)
        // Its video, taken off the screen and put back as a reused view is, holds one copy of its layout.
        val video = screen.findViewById<ExerciseVideoView>(R.id.exercise_video_view)!!
        (video.parent as ViewGroup).let { parent -> val at = parent.indexOfChild(video); parent.removeView(video); parent.addView(video, at) }
        assertEquals(1, video.childCount)
        screen.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.startWorkoutFragment, nav.currentDestination!!.id)

        // The exercise list: the workout overview shows its circuits.
        nav.navigate(R.id.workoutOverviewFragment, bundleOf("workoutId" to 1, "workoutType" to WorkoutType.NORMAL))
        ShadowLooper.idleMainLooper()
        val layout = screen.findViewById<LinearLayout>(R.id.circuits_layout)!!
        waitFor("the circuits") { layout.childCount == 2 * circuits.size - 1 }
    }
}
