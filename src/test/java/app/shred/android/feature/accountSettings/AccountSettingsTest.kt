/*
 * Drives the account settings screens end to end under Robolectric. Each test creates an account
 * on the shared TestServer, reaches the signed-in main screen, and opens account settings through
 * the drawer. It then clicks rows of the settings list and waits until the server's copy of the
 * account shows the change. shown() reports the nav host's current fragment, clickRow lays out the
 * list so its rows exist, and logIn drives the log-in screen for the checks that follow a change.
 * waitFor is used wherever the result hangs on a server answer.
 */
package app.shred.android.feature.accountSettings

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.start.StartActivity
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.waitFor
import app.testing.signedInMainScreen
import app.testing.buildActivity
import stubs.server.SettingsEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Account settings opened from the main screen's drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private val server = TestServer.server


    /**
     * peekNextStartedActivity leaves the recorded intent in place, so it can be checked more than
     * once. The result is null while no activity has been started.
     */
    private fun Activity.started() = shadowOf(this).peekNextStartedActivity()?.component?.className

    /** Logs in through the log-in screen; the screen is returned once the server has answered. */
    private fun logIn(email: String, password: String): LoginActivity {
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText(password)
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        // The wait ends on either outcome: a started activity on success, or the visible error
        // view on refusal. This lets both the accepted and the refused checks reuse the helper.
        waitFor("the log-in") {
            login.started() != null || login.findViewById<View>(R.id.error_view)!!.visibility == View.VISIBLE
        }
        return login
    }

    /** Logs in, opens the main screen and from its drawer the account settings. */
    private fun accountSettings(email: String): MainActivity {
        val main = signedInMainScreen(email)
        // Fires the drawer's menu item as if it were tapped, without opening the drawer.
        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_account_settings_fragment, 0)
        waitFor("the account settings") { main.shown() is AccountSettingsFragment }
        return main
    }

    private fun MainActivity.shown(): Fragment? {
        // Idling first commits any pending fragment transactions before the primary navigation
        // fragment is read.
        ShadowLooper.idleMainLooper()
        val host = supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Clicks the row of the settings list at position (the section headers count). */
    private fun MainActivity.clickRow(position: Int) {
        val list = findViewById<RecyclerView>(R.id.account_setting_option_list)!!
        // The list gets no real layout pass here. Measuring and laying it out at 1080 by 6000
        // binds enough rows that findViewHolderForAdapterPosition finds positions as far down as
        // 12. A shorter list could leave far rows unbound, and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the navigation started by the click run before the caller checks the screen.
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        waitFor("the account settings again") { shown() is AccountSettingsFragment }
    }

    @Test
    fun aNewNameAndPasswordHoldOnTheServerAndTheOldPasswordNoLongerLogsIn() {
        server.state().createAccount("ian.settings@example.com", "secret-1", "Ian", "Old")
        val main = accountSettings("ian.settings@example.com")

        // Positions include the section headers, so row 1 here leads to the name and email form.
        main.clickRow(1)
        waitFor("the name form") { main.shown() is NameEmailSettingsFragment }
        main.findViewById<EditText>(R.id.first_name_edit_text)!!.setText("Ivan")
        main.findViewById<EditText>(R.id.last_name_edit_text)!!.setText("New")
        main.findViewById<Button>(R.id.save_button)!!.performClick()
        // The wait is on the server's account rather than the screen, so it proves the save
        // reached the server.
        waitFor("the new name") { server.account("ian.settings@example.com").firstName == "Ivan" }
        assertEquals("New", server.account("ian.settings@example.com").lastName)

        main.back()
        main.clickRow(2)
        waitFor("the password form") { main.shown() is PasswordSettingsFragment }
        main.findViewById<EditText>(R.id.current_password)!!.setText("not-it")
        main.findViewById<EditText>(R.id.new_password)!!.setText("secret-2")
        main.findViewById<EditText>(R.id.confirm_password)!!.setText("secret-2")
        main.findViewById<Button>(R.id.save_button)!!.performClick()
        // A wrong current password: the form shows the refusal and stays.
        waitFor("the refusal") { main.findViewById<Button>(R.id.save_button)!!.isEnabled }
        // The refusal shows up both as a re-enabled save button and as this toast text.
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(main.shown() is PasswordSettingsFragment && main.started() == null)
        main.findViewById<EditText>(R.id.current_password)!!.setText("secret-1")
        main.findViewById<Button>(R.id.save_button)!!.performClick()
        waitFor("the new password") { server.account("ian.settings@example.com").password == "secret-2" }

        // With the old password no activity starts. The second log-in, with the new password,
        // reaches MainActivity.
        val refused = logIn("ian.settings@example.com", "secret-1")
        assertNull(refused.started())
        assertEquals(MainActivity::class.java.name, logIn("ian.settings@example.com", "secret-2").started())
    }

    @Test
    fun aTakenUsernameIsShownInTheErrorColourAndCannotBeSaved() {
        // The other account's username is set to "kimmy" on its record. The test then types
        // "Kimmy", which differs only in case, and still expects the taken state.
        server.state().createAccount("kim.taken@example.com", "secret-1", "Kim", "Taken").username = "kimmy"
        server.state().createAccount("lea.settings@example.com", "secret-1", "Lea", "Free")
        val main = accountSettings("lea.settings@example.com")

        main.clickRow(1)
        waitFor("the name form") { main.shown() is NameEmailSettingsFragment }
        val username = main.findViewById<EditText>(R.id.username_edit_text)!!
        username.setText("Kimmy")
        // The taken state shows only as text colour, compared with the errorColor resource.
        waitFor("the error colour") { username.currentTextColor == main.getColor(R.color.errorColor) }
        assertFalse(main.findViewById<Button>(R.id.save_button)!!.isEnabled)
    }

    @Test
    fun aDeletedAccountCannotLogIn() {
        server.state().createAccount("max.delete@example.com", "secret-1", "Max", "Gone")
        val main = accountSettings("max.delete@example.com")

        // Row 12 is the data download below, so this row opens the delete dialog, confirmed
        // through its delete button.
        main.clickRow(11)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.delete_button)!!.performClick()
        waitFor("the start screen") { main.started() != null }
        // nextStartedActivity consumes the recorded intent, unlike the peek in started().
        assertEquals(StartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(server.account("max.delete@example.com"))

        val login = logIn("max.delete@example.com", "secret-1")
        assertNull(login.started())
        // After deletion, the log-in neither starts an activity nor hides the error view.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.error_view)!!.visibility)
    }

    @Test
    fun aDataDownloadAskedForReachesTheServer() {
        server.state().createAccount("nora.data@example.com", "secret-1", "Nora", "Data")
        val main = accountSettings("nora.data@example.com")

        main.clickRow(12)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.first_action_button)!!.performClick()
        waitFor("the data download request") { "nora.data@example.com" in SettingsEndpoints.dataDownloads() }
    }

    @Test
    fun theGenderAndUnitScreensOpenAndSaveTheChoice() {
        // The account is seeded with Female and kg, so the later checks only pass if the screens
        // really change them.
        server.state().createAccount("gus.units@example.com", "secret-1", "Gus", "Units").settings.apply {
            addProperty("gender", "Female"); addProperty("measurementUnits", "kg")
        }
        val main = accountSettings("gus.units@example.com")

        main.clickRow(3)
        waitFor("the gender screen") { main.shown() is GenderSettingsFragment }
        main.findViewById<RadioButton>(R.id.male)!!.performClick()
        main.back()
        val settings = { server.account("gus.units@example.com").settings }
        // Lower-casing accepts whatever casing the saved gender comes back in.
        waitFor("the gender") { settings().get("gender")?.asString?.lowercase() == "male" }
        main.clickRow(4)
        waitFor("the unit screen") { main.shown() is MeasurementSettingsFragment }
        main.findViewById<RadioButton>(R.id.pounds)!!.performClick()
        main.back()
        // Choosing pounds is expected to be stored as "lbs".
        waitFor("the new unit") { settings().get("measurementUnits")?.asString == "lbs" }
    }
}
