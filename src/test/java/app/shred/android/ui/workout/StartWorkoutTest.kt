package app.shred.android.ui.workout

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.shred.android.R
import app.shred.android.ui.views.SelectableGroupLayout
import app.shred.android.ui.login.LoginActivity
import app.testing.TestServer
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The legacy workout flow: WorkoutActivity, started as for a repeated cardio session, opens on the start screen. */
@RunWith(RobolectricTestRunner::class)
class StartWorkoutTest {
    private val server = TestServer.server

    private fun signIn(email: String) {
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
    }

    @Test
    fun workoutActivityOpensOnTheStartScreen() {
        server.state().createAccount("sam.start@example.com", "secret-1", "Sam", "Start")
        signIn("sam.start@example.com")

        // "Do it again" of a cardio session: the workout id and the repeat flag, as WorkoutActivity reads them.
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity::class.java)
            .putExtra("workoutId", 1)
            .putExtra("REPEAT_CARDIO_SESSION", true)
        val screen = buildActivity(WorkoutActivity::class.java, intent).setup().get()
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.workout_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.startWorkoutFragment, nav.currentDestination!!.id)

        // The start screen sets itself up for the training environment: the intensity options are laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(screen.findViewById<SelectableGroupLayout>(R.id.intensity_group)!!.childCount > 0)
    }
}
