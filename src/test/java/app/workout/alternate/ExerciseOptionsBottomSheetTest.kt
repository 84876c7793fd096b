/*
 * Shows the exercise options sheet over a signed-in main screen, with two alternates for one
 * exercise. The test taps the incline alternate's image, saves it, and on the confirmation presses
 * the secondary button. Once the sheet has closed, it reads the actions the sheet emitted from a
 * replaying flow: first the always-replace for id 8, last the clear action.
 */
package app.workout.alternate

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.model.tracking.TrackingType2
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exercise options sheet of a session page: the user picks an alternate exercise and keeps it for good. */
@RunWith(RobolectricTestRunner::class)
class ExerciseOptionsBottomSheetTest {
    /**
     * Touching the lazy server as a field starts it before the app builds its API client.
     */
    private val server = TestServer.server

    @Test
    fun theUserChoosesAnAlternateAndAlwaysReplacesTheExercise() {
        server.state().createAccount("alex.alternate@example.com", "secret-1", "Alex", "Alternate")
        val main = signedInMainScreen("alex.alternate@example.com")

        // With replay 10, emitted actions stay in replayCache, so the test reads them after the
        // sheet closes without collecting.
        val actions = MutableSharedFlow<Event>(replay = 10)
        // The alternates have ids 7 and 8; the test picks 8, which the first action must carry.
        val options = WorkoutExerciseOptionsUiModel(
            parentExerciseName = "Push-ups",
            accentColorRes = R.color.exercise_orange,
            trackingType = TrackingType2.IdleType,
            alternateExercises = listOf(
                WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel(7, "Knee push-ups", "Mat", null),
                WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel(8, "Incline push-ups", "Bench", null),
            ),
        )
        // The logged-reps data starts empty; only the options and the action flow matter here.
        val sheet = ExerciseOptionsBottomSheet(MutableLiveData<LoggedRepsAdapterUiModel>(), options, actions)
        sheet.show(main.supportFragmentManager, "options")
        waitFor("the options sheet") { sheet.view != null }

        val view = sheet.requireView()
        val alternates = view.findViewById<RecyclerView>(R.id.alternate_exercises_recycler_view)!!
        // More than one child means both alternate rows are laid out.
        waitFor("the alternates") { alternates.childCount > 1 }
        // single fails unless exactly one row has this title.
        val incline = (0 until alternates.childCount).map { alternates.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title_text)!!.text.toString() == "Incline push-ups" }

        incline.findViewById<View>(R.id.exercise_image)!!.performClick()
        // The image click reveals the row's save container.
        waitFor("the save button") { incline.findViewById<View>(R.id.save_button_container)!!.visibility == View.VISIBLE }
        incline.findViewById<View>(R.id.save_button)!!.performClick()
        waitFor("the confirmation") { view.findViewById<View>(R.id.alternate_confirmation_container)!!.visibility == View.VISIBLE }

        view.findViewById<View>(R.id.secondary_button)!!.performClick()
        waitFor("the sheet to close") { !sheet.isAdded }
        // The replace action carries the chosen row's id, 8.
        assertEquals(WorkoutExerciseOptionsAction.AlwaysReplaceAlternate(8), actions.replayCache.first())
        // The last emitted action is the clear action.
        assertTrue(actions.replayCache.last() == WorkoutExerciseOptionsAction.ClearAction)
    }
}
