package app.shred.android.ui.main.training.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.shred.android.model.WorkoutItem
import app.shred.android.logic.main.training.callbacks.setCurrentWorkout
import app.shred.android.ui.main.training.TrainingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

/**
 * Sets the given [workoutItem] as the current workout, then closes the
 * given [dialog].
 *
 * @property fragment The parent fragment.
 * @property workoutItem The workout to set.
 * @property dialog The dialog to be closed.
 * @constructor
 */
internal class StartWorkoutClickListener(
    private val fragment: TrainingFragment,
    private val workoutItem: WorkoutItem,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * @inheritdoc
     */
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // The update runs in the view model's scope, so it continues after the dialog is dismissed
        // on the next line. The dialog does not wait for it.
        viewModel.viewModelScope.launch { viewModel.setCurrentWorkout(workoutItem) }
        dialog.dismiss()
    }
}
