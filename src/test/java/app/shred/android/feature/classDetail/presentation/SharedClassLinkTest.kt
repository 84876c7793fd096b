/*
 * Builds a shared class link and hands it to DeepLinkActivity as a VIEW intent. The link's
 * classData parameter holds Base64 JSON with the class and user ids. The test then builds the
 * MainActivity that DeepLinkActivity asked for, because Robolectric records started intents
 * without launching them. With an existing class the detail screen fills in. With an unknown id it
 * stays on its loading view.
 */
package app.shred.android.feature.classDetail.presentation

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.shred.android.R
import app.shred.android.feature.deepLink.DeepLinkActivity
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.waitFor
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ClassesEndpoints

/** A shared class link, opened by a signed-in user, goes through the main screen's class feed to the class it names. */
@RunWith(RobolectricTestRunner::class)
class SharedClassLinkTest {
    private val server = TestServer.server

    private fun signIn(email: String) {
        server.state().createAccount(email, "secret-1", "Lina", "Link")
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        // The log-in counts as finished once the login screen has started its next activity.
        waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
    }

    /** Opens the link DeepLinkProviderImpl makes for the class, as the system would, and the main screen it starts. */
    private fun openLinkTo(classId: Int): MainActivity {
        // Both ids are written as JSON strings, not numbers.
        val classData = """{"classId":"$classId","userId":"7"}"""
        val link = Uri.parse("exampleapp://open").buildUpon()
            .appendQueryParameter("classData", Base64.encodeToString(classData.toByteArray(), Base64.NO_WRAP)).build()
        val deepLink = buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // Takes the intent DeepLinkActivity recorded and builds MainActivity from it, as the
        // system would have.
        val main = buildActivity(MainActivity::class.java, shadowOf(deepLink).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun aLinkToAClassOpensItsDetail() {
        signIn("lina.shared@example.com")
        // addClass returns the id the server gave the new class, which the link then names.
        val classId = ClassesEndpoints.addClass("Yoga", "Mira", "Stretch", 900, null)

        val screen = openLinkTo(classId)

        waitFor("the class detail") { screen.findViewById<View>(R.id.start_class_btn)?.visibility == View.VISIBLE }
        // The description is expected as the class type and trainer joined by "class with".
        assertEquals("Yoga class with Mira", screen.findViewById<TextView>(R.id.class_detail_description)!!.text.toString())
        assertEquals("Yoga", screen.findViewById<TextView>(R.id.class_type)!!.text.toString())
    }

    @Test
    fun aLinkToAClassThatDoesNotExistKeepsTheDetailLoading() {
        signIn("lina.missing@example.com")
        val before = ClassesEndpoints.missingClassLookups()

        val screen = openLinkTo(999_999)

        // Comparing with the count taken before keeps lookups from earlier tests from ending the
        // wait.
        waitFor("the class lookup") { ClassesEndpoints.missingClassLookups() > before }
        // Fifty rounds of idling and 10 ms sleeps give any late screen update time to land. The
        // still-visible loading view is then not just an early reading.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        // The failure is only logged: the loading view stays and the class cannot be started.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.class_detail_loading)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.start_class_btn)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.class_detail_nested_scroll)!!.visibility)
    }
}
