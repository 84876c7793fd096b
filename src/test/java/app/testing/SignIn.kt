package app.testing

import android.widget.Button
import android.widget.EditText
import app.shred.android.R
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf

/**
 * Logs in through the log-in screen (the tests' accounts use "secret-1"), opens the main screen it starts and waits
 * for the dashboard's plan. The dashboard stores the plan's workouts, which WorkoutActivity then opens by id.
 */
fun signedInMainScreen(email: String): MainActivity {
    val login = buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
    login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
    login.findViewById<Button>(R.id.login_button)!!.performClick()
    waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
    return buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        .also { waitForThePlan(it) }
}
