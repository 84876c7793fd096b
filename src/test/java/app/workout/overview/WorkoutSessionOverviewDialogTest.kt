/*
 * Runs the workout session overview dialog under Robolectric. It creates an account on the shared
 * test server, opens the dialog over the signed-in main screen with a two-circuit model in its
 * arguments, and checks how the circuit list renders. The list is measured and laid out by hand so
 * that its rows exist, and each row is then read by adapter position. Clicking the close button
 * must then remove the dialog.
 */
package app.workout.overview

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.workoutSessionOverview.WorkoutCircuitOverview
import app.shred.android.feature.workout.presentation.workoutSessionOverview.WorkoutSessionOverviewUiModel
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The session overview: every circuit with its exercises, the current exercise marked, closed by its button. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionOverviewDialogTest {
    private val server = TestServer.server

    @Test
    fun theOverviewListsTheCircuitsAndMarksTheCurrentExercise() {
        server.state().createAccount("otto.overview@example.com", "secret-1", "Otto", "Overview")
        val main = signedInMainScreen("otto.overview@example.com")

        val dialog = WorkoutSessionOverviewDialog().apply {
            // The first circuit is complete and has two exercises. The second is not complete and
            // holds the only exercise whose last flag is true, the one the test expects to be
            // marked current.
            arguments = bundleOf("bundle_key_workout_ui_model" to WorkoutSessionOverviewUiModel(
                listOf(
                    WorkoutCircuitOverview(listOf(
                        ExerciseOverviewUiModel("Squats", "15 reps", "squats.jpg", false),
                        ExerciseOverviewUiModel("Lunges", "10 reps", "lunges.jpg", false),
                    ), "3 rounds", complete = true),
                    WorkoutCircuitOverview(listOf(
                        ExerciseOverviewUiModel("Plank", "45 seconds", "plank.jpg", true),
                    ), "2 rounds", complete = false),
                ),
                R.color.exercise_orange,
            ))
        }
        dialog.show(main.supportFragmentManager, "overview")
        waitFor("the overview") { dialog.view != null }

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_circuits)!!
        // A RecyclerView creates its rows only when it is measured and laid out, and
        // findViewHolderForAdapterPosition gives null for a row that does not exist. The fixed
        // 1080 by 4000 pixel box is expected to fit both circuits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("3 rounds", first.findViewById<TextView>(R.id.tv_rounds)!!.text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.completed_overlay)!!.visibility)
        // Reads titles from the container's children in order and skips children without a title
        // view, so the result follows the circuit's exercise order.
        val titles = (first.findViewById<android.view.ViewGroup>(R.id.exercises_container)!!).let { container ->
            (0 until container.childCount).mapNotNull { container.getChildAt(it).findViewById<TextView>(R.id.text_exercise_title)?.text?.toString() }
        }
        assertEquals(listOf("Squats", "Lunges"), titles)
        // complete = false is expected to leave the overlay GONE, whereas the first circuit's
        // complete = true made it VISIBLE.
        assertEquals(View.GONE, second.findViewById<View>(R.id.completed_overlay)!!.visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.label_current)!!.visibility)

        dialog.requireView().findViewById<View>(R.id.close_button)!!.performClick()
        waitFor("the overview to close") { !dialog.isAdded }
    }
}
