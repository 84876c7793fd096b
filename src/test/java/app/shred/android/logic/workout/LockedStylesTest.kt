package app.shred.android.logic.workout

import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.registration.presentation.RegistrationActivity
import app.shred.android.ui.login.LoginActivity
import app.testing.TestServer
import app.testing.waitFor
import app.testing.buildActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The workout start screen's locked styles: its view model (built by the app's own DI, in a Hilt activity of the app,
 * since the start screen itself is not built yet) shows the unlock prompt for a premium style only without a
 * subscription, as the server reports it.
 */
@RunWith(RobolectricTestRunner::class)
class LockedStylesTest {
    private val server = TestServer.server

    private fun startWorkoutViewModel(email: String): StartWorkoutViewModel {
        server.state().createAccount(email, "secret-1", "Lou", "Locked")
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
        val host = buildActivity(RegistrationActivity::class.java).setup().get()
        return ViewModelProvider(host).get(StartWorkoutViewModel::class.java)
    }

    @Test
    fun premiumStylesAreLockedUntilTheUserSubscribes() {
        val email = "lou.locked@example.com"
        val viewModel = startWorkoutViewModel(email)

        runBlocking { viewModel.selectTrainingType(TrainingType.GYM_STANDARD) }
        assertEquals(true, viewModel.subscriptionPrompt.value)
        runBlocking { viewModel.selectTrainingType(TrainingType.GYM_BASIC) }
        assertEquals(false, viewModel.subscriptionPrompt.value)

        server.state().setSubscribed(email, true)
        runBlocking { viewModel.selectTrainingType(TrainingType.GYM_ATHLETE) }
        assertEquals(false, viewModel.subscriptionPrompt.value)
    }
}
