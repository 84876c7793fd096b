/*
 * Signs a fresh account in, sends the main navigation graph straight to the completed beginner
 * program screen, and follows its ready button through the preparing screen to the main fragment.
 * It then reads the account's settings back from the server and checks that they hold the
 * intermediate skill level and the gym and home training types. Between steps the main looper is
 * run, so navigation and background answers settle first.
 */
package app.shred.android.ui.workout.beginnermode

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Beginner mode: the completed program moves the user on to the regular program. */
@RunWith(RobolectricTestRunner::class)
class BeginnerProgramTest {
    /**
     * Touching the lazy server as a field starts it before the app first builds its API client.
     */
    private val server = TestServer.server

    @Test
    fun theBeginnerProgramMovesToItsNextStage() {
        // The account is kept so its settings can be read after the app has updated them.
        val account = server.state().createAccount("bea.beginner@example.com", "secret-1", "Bea", "Beginner")
        val screen = signedInMainScreen("bea.beginner@example.com")
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController

        // What training does when the user has finished the beginner program.
        nav.navigate(R.id.action_nav_training_fragment_to_beginnerModeCompletedProgramFragment)
        // Navigation and fragment creation are posted to the main looper, so the destination is
        // checked only after idling it.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.beginnerModeCompletedProgramFragment, nav.currentDestination!!.id)
        // The greeting uses the first name given when the account was created.
        assertEquals("Bea, you finished the beginner program",
            screen.findViewById<TextView>(R.id.user_program_text)!!.text.toString())

        screen.findViewById<Button>(R.id.ready_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.beginnerModePreparingProgramFragment, nav.currentDestination!!.id)

        // The preparing screen waits on server calls, so the main looper is run in 100 ms slices
        // until the main fragment is current; waitFor fails after 10 s.
        waitFor("the next program") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            nav.currentDestination!!.id == R.id.mainFragment
        }
        val gson = Gson()
        // Settings are stored as JSON, so each enum is compared in its Gson tree form.
        assertEquals(gson.toJsonTree(TrainingEnvironmentType.INTERMEDIATE), account.settings.get("skillLevel"))
        assertEquals(gson.toJsonTree(TrainingType.GYM_BASIC), account.settings.get("trainingType"))
        assertEquals(gson.toJsonTree(TrainingType.BODYWEIGHT_BASIC), account.settings.get("homeTrainingType"))
    }
}
