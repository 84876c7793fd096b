package app.shred.android.ui.workout

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.rowAt
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.WorkoutPathEndpoints

/** A workout by body part from the workout start screen: the chosen muscle group makes the training the start screen shows. */
@RunWith(RobolectricTestRunner::class)
class BodyPartWorkoutTest {
    private val server = TestServer.server

    @Test
    fun theChosenBodyPartMakesTheStartScreensTraining() {
        server.state().createAccount("bo.bodypart@example.com", "secret-1", "Bo", "Bodypart")
        val main = signedInMainScreen("bo.bodypart@example.com")

        // WorkoutActivity opens on its start screen; the plan's first workout is its training.
        val screen = buildActivity(WorkoutActivity::class.java, Intent(main, WorkoutActivity::class.java)).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.startWorkoutFragment, nav.currentDestination!!.id)
        screen.viewModel.loadCachedTraining(1, false)
        val name = screen.findViewById<TextView>(R.id.workout_name_text)!!
        waitFor("the training") { ShadowLooper.idleMainLooper(); name.text.toString() == "Workout 1" }

        // The workout's name opens the body-part screen; the muscle groups come from the server.
        name.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bodyPartWorkoutFragment, nav.currentDestination!!.id)
        val recycler = screen.findViewById<RecyclerView>(R.id.bodyparts_recycler_view)!!
        waitFor("the muscle groups") { ShadowLooper.idleMainLooper(); recycler.adapter!!.itemCount > 0 }
        val row = recycler.rowAt(1)
        assertEquals("Back", row.findViewById<TextView>(R.id.text)!!.text.toString())
        row.performClick()
        ShadowLooper.idleMainLooper()
        val save = screen.findViewById<View>(R.id.save_bodyparts_button)!!
        assertEquals(View.VISIBLE, save.visibility)

        // Saved: the workout of the chosen group comes back to the start screen.
        save.performClick()
        waitFor("the start screen") { ShadowLooper.idleMainLooper(); nav.currentDestination!!.id == R.id.startWorkoutFragment }
        val training = screen.viewModel.currentTraining.value!!.workout
        val split = WorkoutPathEndpoints.workout(training.id)!!.getAsJsonArray("muscle_split")
        assertEquals(1, split.size())
        assertEquals("back", split[0].asJsonObject.get("name").asString)
        assertEquals(training.getLocalizedName(), screen.findViewById<TextView>(R.id.workout_name_text)!!.text.toString())
    }
}
