/*
 * Runs the rest dialog shown between exercises under Robolectric. It creates an account on the
 * shared test server, opens the dialog over the signed-in main screen with the timer, quote, next
 * exercise and accent colour in its arguments, and checks what the dialog shows and sends. The
 * dialog is handed two flows: it emits its actions into the first and reads countdown updates from
 * the second. The test reads those actions back from the first flow's replay cache and drives the
 * countdown by emitting into the second.
 */
package app.workout.circuit.exercise.ui

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rest between two exercises of a session: the next exercise, a quote, the countdown, and ending the rest. */
@RunWith(RobolectricTestRunner::class)
class ExerciseRestDialogFragmentTest {
    private val server = TestServer.server

    @Test
    fun theRestShowsTheNextExerciseAndTheUserEndsIt() {
        server.state().createAccount("rita.rest@example.com", "secret-1", "Rita", "Rest")
        val main = signedInMainScreen("rita.rest@example.com")

        // replay = 10 keeps the dialog's actions in replayCache, so the test can read them
        // afterwards without collecting the flow.
        val actions = MutableSharedFlow<Event>(replay = 10)
        // replay = 1 keeps an update that is emitted before the dialog starts collecting, so it
        // still reaches the dialog.
        val sideEffects = MutableSharedFlow<WorkoutSessionEvent>(replay = 1)
        val dialog = ExerciseRestDialogFragment(actions, sideEffects).apply {
            arguments = bundleOf(
                ExerciseRestDialogFragment.TIMER_IN_SECONDS to 75L,
                ExerciseRestDialogFragment.MOTIVATIONAL_QUOTE to MotivationalQuoteUiModel("Keep going.", "Coach"),
                ExerciseRestDialogFragment.NEXT_EXERCISE_OVERVIEW to
                    ExerciseOverviewUiModel("Push-ups", "12 reps", "pushups.jpg", false),
                ExerciseRestDialogFragment.ACCENT_COLOR_RES to R.color.exercise_orange,
            )
        }
        dialog.show(main.supportFragmentManager, "rest")
        waitFor("the rest dialog") { dialog.view != null }

        val view = dialog.requireView()
        assertEquals("Push-ups", view.findViewById<TextView>(R.id.text_exercise_title)!!.text.toString())
        assertEquals("Keep going.", view.findViewById<TextView>(R.id.quote_text)!!.text.toString())
        // The initial 75 seconds read as minutes and seconds: 75 = 1 × 60 + 15, which gives 1:15.
        assertEquals("1:15", view.findViewById<TextView>(R.id.progress_text)!!.text.toString())
        // Opening the dialog starts the rest with the bundle's 75 seconds, and this must be the
        // only action so far.
        assertEquals(listOf<Event>(SessionAction.StartExerciseRest(75L)), actions.replayCache)

        sideEffects.tryEmit(WorkoutSessionEvent.UpdateRestTimerView(timeLeftInSeconds = 42L, percentLeft = 56))
        // After an update, the label is expected to hold the plain seconds left (42), not the 0:42
        // form of the initial value.
        waitFor("the countdown") { view.findViewById<TextView>(R.id.progress_text)!!.text.toString() == "42" }

        view.findViewById<Button>(R.id.next_button)!!.performClick()
        waitFor("the dialog to close") { dialog.dialog == null || !dialog.isAdded }
        // Ending the rest with the next button is expected to send OnAbandon as the last action.
        assertTrue(actions.replayCache.last() == SessionAction.OnAbandon)
    }
}
