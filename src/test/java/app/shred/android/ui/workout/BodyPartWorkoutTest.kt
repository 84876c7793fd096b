package app.shred.android.ui.workout

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.workout.presentation.WorkoutPathActivity
import app.shred.android.model.WorkoutNavigationType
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

/** A workout by body part from the main screen: the chosen muscle group makes the workout, which then opens. */
@RunWith(RobolectricTestRunner::class)
class BodyPartWorkoutTest {
    private val server = TestServer.server

    @Test
    fun theChosenBodyPartMakesTheWorkoutThatOpens() {
        server.state().createAccount("bo.bodypart@example.com", "secret-1", "Bo", "Bodypart")
        val main = signedInMainScreen("bo.bodypart@example.com")
        val mainNav = (main.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController

        mainNav.navigate(R.id.bodyPartWorkoutActivity, bundleOf("workoutNavigation" to WorkoutNavigationType.CUSTOM_WORKOUT))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(WorkoutActivity::class.java, started).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.bodyPartWorkoutFragment, nav.currentDestination!!.id)

        // The muscle groups come from the server; a tap on one offers to save the choice.
        val recycler = screen.findViewById<RecyclerView>(R.id.bodyparts_recycler_view)!!
        waitFor("the muscle groups") { ShadowLooper.idleMainLooper(); recycler.adapter!!.itemCount > 0 }
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        ShadowLooper.idleMainLooper()
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Back", row.findViewById<TextView>(R.id.text)!!.text.toString())
        row.performClick()
        ShadowLooper.idleMainLooper()
        val save = screen.findViewById<View>(R.id.save_bodyparts_button)!!
        assertEquals(View.VISIBLE, save.visibility)

        save.performClick()
        waitFor("the workout") { ShadowLooper.idleMainLooper(); shadowOf(screen).peekNextStartedActivity() != null }
        val session = shadowOf(screen).nextStartedActivity
        assertEquals(WorkoutPathActivity::class.java.name, session.component!!.className)
        val workoutId = session.extras!!.get("initialWorkoutId") as Int
        val split = WorkoutPathEndpoints.workout(workoutId)!!.getAsJsonArray("muscle_split")
        assertEquals(1, split.size())
        assertEquals("back", split[0].asJsonObject.get("name").asString)
    }
}
