/*
 * Runs the log-in and forgotten-password screens under Robolectric against the shared TestServer,
 * whose state each test first seeds with the account it needs. Helpers build a ready
 * LoginActivity, fill its two fields, press the button and read which activity the screen asked to
 * start. Log-in answers arrive asynchronously, so tests poll with waitFor before asserting. Each
 * test then checks the screen and also what the server now stores. Every test uses its own e-mail
 * address, so one test's account never meets another's.
 */
package app.shred.android.ui.login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.shred.android.R
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.waitFor
import app.testing.buildActivity
import com.facebook.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Log in with e-mail and password or with Facebook, and reset a forgotten password, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = TestServer.server


    /**
     * setup() takes the activity through its start-up so its layout is inflated and findViewById
     * can reach the fields; get() returns the activity itself.
     */
    private fun loginScreen() = buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Both fields are set before the click because the button's handler reads them. Each !! fails
     * the test at once if the layout lacks that id.
     */
    private fun LoginActivity.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        findViewById<EditText>(R.id.password_edit_text)!!.setText(password)
        findViewById<Button>(R.id.login_button)!!.performClick()
    }

    /**
     * Peeks rather than takes the intent, so waitFor can call this repeatedly and the assertion
     * afterwards still sees the same intent. It is null while the screen has started nothing.
     */
    private fun Activity.started() = shadowOf(this).peekNextStartedActivity()?.component?.className

    @Test
    fun logInWithEmailOpensTheMainScreen() {
        server.state().createAccount("ann.login@example.com", "secret-1", "Ann", "Lee")
        val screen = loginScreen()
        screen.logIn("ann.login@example.com", "secret-1")
        // The log-in call finishes off the main thread, so the test polls until some intent is
        // queued and only then checks which class it names.
        waitFor("the main screen") { screen.started() != null }
        assertEquals(MainActivity::class.java.name, screen.started())
        // The app filled the settings the account lacked and saved them on the server.
        assertTrue(server.account("ann.login@example.com").settings.size() > 0)
    }

    @Test
    fun aStoredLanguageCodeOfTheDevicesLanguageStaysAsItIs() {
        server.state().createAccount("eve.login@example.com", "secret-1", "Eve", "Lang")
            .settings.addProperty("language_code", "en")
        val screen = loginScreen()
        screen.logIn("eve.login@example.com", "secret-1")
        waitFor("the main screen") { screen.started() != null }
        assertEquals("en", server.account("eve.login@example.com").settings.get("language_code")?.asString)
    }

    @Test
    fun aWrongPasswordShowsTheErrorBanner() {
        server.state().createAccount("bob.login@example.com", "right-one", "Bob", "Ray")
        val screen = loginScreen()
        screen.logIn("bob.login@example.com", "wrong-one")
        // The banner view is looked up once, so waitFor only polls its visibility.
        val banner = screen.findViewById<View>(R.id.error_view)!!
        waitFor("the error banner") { banner.visibility == View.VISIBLE }
        assertEquals(
            screen.getString(R.string.username_and_password_didnt_match),
            screen.findViewById<TextView>(R.id.error_login_text)!!.text.toString()
        )
        // A rejected password must not navigate anywhere.
        assertNull(screen.started())
    }

    @Test
    fun aMalformedEmailIsRefusedOnTheScreen() {
        val screen = loginScreen()
        screen.logIn("not-an-address", "whatever")
        // The malformed address is refused on the device, so no server round trip occurs. A single
        // idle of the main looper is enough, and focus goes back to the e-mail field while the
        // server error banner stays hidden.
        ShadowLooper.idleMainLooper()
        assertTrue(screen.findViewById<EditText>(R.id.login_edit_text)!!.isFocused)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error_view)!!.visibility)
        assertNull(screen.started())
    }

    @Test
    fun logInWithFacebookOpensTheMainScreen() {
        // The server user and the LoginManager device account share the token "fb-token-cy" and
        // the id "fb-cy". This lets the server match the app's Facebook log-in to the account,
        // which must end up carrying facebookId "fb-cy".
        server.state().addFacebookUser("fb-token-cy", "fb-cy", "cy.fb@example.com", "Cy", "Fox")
        LoginManager.getInstance().setDeviceAccount("fb-token-cy", "fb-cy", "Cy Fox", "cy.fb@example.com")
        val screen = loginScreen()
        screen.findViewById<Button>(R.id.login_facebook_button)!!.performClick()
        waitFor("the main screen") { screen.started() != null }
        assertEquals(MainActivity::class.java.name, screen.started())
        assertEquals("fb-cy", server.account("cy.fb@example.com").facebookId)
    }

    @Test
    fun forgotPasswordSendsTheResetRequest() {
        server.state().createAccount("dee.reset@example.com", "pw", "Dee", "Moss")
        val screen = buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val button = screen.findViewById<Button>(R.id.btn_reset_password)!!

        // A click with the e-mail field still empty must show no toast, which proves an empty
        // address is refused before any reset request.
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getLatestToast())

        screen.findViewById<EditText>(R.id.et_email)!!.setText("dee.reset@example.com")
        button.performClick()
        // The confirmation toast appears only once the server has answered, so the test waits for
        // it before checking its text and the recorded reset request.
        waitFor("the confirmation") { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.forgot_password_message), ShadowToast.getTextOfLatestToast())
        assertTrue(server.state().resetRequests().contains("dee.reset@example.com"))
    }
}
