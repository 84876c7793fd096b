/*
 * Shows the custom workout dialog over a signed-in main screen, waits for the muscle-group list to
 * fill, picks the "chest" item and saves. It then checks the bundle the dialog posts as a fragment
 * result under custom_workout_request_key.
 */
package app.shred.android.feature.workout.presentation.workoutSelection.customWorkout

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import app.shred.android.R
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

/** The custom workout dialog: muscle groups from the server stand-in, chosen and handed back to its caller. */
@RunWith(RobolectricTestRunner::class)
class CustomWorkoutTest {
    private val server = TestServer.server

    @Test
    fun aCustomWorkoutIsBuiltFromTheChosenGroups() {
        server.state().createAccount("cole.custom@example.com", "secret-1", "Cole", "Custom")
        val main = signedInMainScreen("cole.custom@example.com")

        var result: Bundle? = null
        // The listener is tied to the main activity, which is resumed, so a result is delivered to
        // it as soon as the dialog sets it.
        main.supportFragmentManager.setFragmentResultListener("custom_workout_request_key", main) { _, bundle -> result = bundle }
        val dialog = CustomWorkoutDialogFragment().apply {
            arguments = bundleOf("customWorkoutType" to CustomWorkoutType.Default)
        }
        dialog.show(main.supportFragmentManager, "custom_workout")

        waitFor("the muscle groups") { (dialog.binding?.bodypartsRecyclerView?.adapter?.itemCount ?: 0) > 0 }
        val list = dialog.binding!!.bodypartsRecyclerView
        // The list is measured and laid out at a fixed 1080x1920 so it creates view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // If "chest" is not among the adapter's ids, indexOf gives -1, no view holder is found and
        // the !! fails.
        val chest = dialog.adapter.itemIds.indexOf("chest")
        list.findViewHolderForAdapterPosition(chest)!!.itemView.performClick()
        // The test waits for the save button to become visible after the pick, before clicking it.
        waitFor("the save button") { dialog.binding!!.saveBodypartsButton.visibility == View.VISIBLE }
        dialog.binding!!.saveBodypartsButton.performClick()

        waitFor("the chosen groups") { result != null }
        assertEquals(listOf("chest"), result!!.getStringArrayList("bundle_key_selected_api_workout_param"))
        // With the Default type, the dialog is expected to report the training plan "Gym".
        assertEquals("Gym", result!!.getString("bundle_key_selected_training_plan"))
    }
}
