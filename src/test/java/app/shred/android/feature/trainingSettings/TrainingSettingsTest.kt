/*
 * Checks that training settings changed through the main screen's drawer reach the test server,
 * and that settings left alone keep their values. Each test creates an account on the shared
 * TestServer, signs in with signedInMainScreen and opens the settings from the drawer menu. It
 * then follows the navigation by polling shown() inside waitFor until the expected fragment is the
 * navigation host's primary fragment. Saves complete asynchronously, so the results are read by
 * polling the account's stored settings object on the server rather than the screen.
 */
package app.shred.android.feature.trainingSettings

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.QUIET_MILLIS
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

/** Training settings opened from the main screen's drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrainingSettingsTest {
    /**
     * Each test creates its own account here by email and reads the outcome back from the same
     * account.
     */
    private val server = TestServer.server


    private fun MainActivity.shown(): Fragment? {
        // Idling first lets a pending navigation commit, so the fragment returned is the
        // destination now on top. It is null when the host has no primary fragment yet.
        ShadowLooper.idleMainLooper()
        // The as cast throws if the view with this id is not a NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun aWorkoutsPerWeekChosenOnScreenIsWhatMeReturnsAndTheOtherSettingsStay() {
        server.state().createAccount("nia.training@example.com", "secret-1", "Nia", "Train")
        val main = signedInMainScreen("nia.training@example.com")

        // Runs the drawer item's action as if it were tapped, which navigates to the destination
        // with that menu id.
        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_training_settings_fragment, 0)
        waitFor("the training settings") { main.shown() is TrainingSettingsFragment }
        (main.shown() as TrainingSettingsFragment).view!!.findViewById<View>(R.id.workout_per_day_option)!!.performClick()
        waitFor("the workouts per week") { main.shown() is WorkoutPerWeekSettingsFragment }

        // The list has no real window here, so it is measured and laid out by hand at 1080 by
        // 1920. Without this no view holders are bound and findViewHolderForAdapterPosition
        // returns null.
        val list = main.findViewById<RecyclerView>(R.id.coaching_setting_option_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 5 workouts a week
        // The saved value is checked only after the screen is left with back.
        main.onBackPressedDispatcher.onBackPressed()

        waitFor("the saved setting") {
            // The safe call makes a missing key read as null, so the poll keeps waiting instead of
            // throwing.
            server.account("nia.training@example.com").settings.get("workoutsNumberInPlanning")?.asInt == 5
        }
        // The defaults the log-in filled in are kept.
        val settings = server.account("nia.training@example.com").settings
        // Both settings are compared by their stored string form; TrainingType gives it through
        // value(), CoachingStyle through a property.
        assertEquals(CoachingStyle.POSITIVE.value, settings.get("coachingStyle")?.asString)
        assertEquals(TrainingType.GYM_STANDARD.value(), settings.get("trainingType")?.asString)
    }

    @Test
    fun openingTheCoachingStyleAndGoingBackKeepsTheStyleTheUserHas() {
        // The account starts with a non-default coaching style, so an overwrite with the default
        // would change the value checked at the end.
        server.state().createAccount("ida.coaching@example.com", "secret-1", "Ida", "Coach")
            .settings.addProperty("coachingStyle", CoachingStyle.INTENSE.value)
        val main = signedInMainScreen("ida.coaching@example.com")

        main.binding!!.navView.menu.performIdentifierAction(R.id.nav_training_settings_fragment, 0)
        waitFor("the training settings") { main.shown() is TrainingSettingsFragment }
        (main.shown() as TrainingSettingsFragment).view!!.findViewById<View>(R.id.coaching_style_option_item)!!.performClick()
        waitFor("the coaching style") { main.shown() is CoachingStyleSettingsFragment }
        main.onBackPressedDispatcher.onBackPressed()

        // Nothing is expected to change, so waiting on a value would pass at once. The extra
        // quietFor condition delays the read until the server has reported quiet for QUIET_MILLIS,
        // which gives any save triggered by going back time to arrive.
        waitFor("the settings saved") { main.shown() is TrainingSettingsFragment && server.quietFor(QUIET_MILLIS) }
        assertEquals(CoachingStyle.INTENSE.value, server.account("ida.coaching@example.com").settings.get("coachingStyle")?.asString)
    }
}
