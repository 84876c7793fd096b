/*
 * Turns a three-argument callback into a view update and an action. The save button is shown only
 * when the selection flag is true, and the equipment string is emitted to the fragment's view
 * model.
 */
package app.shred.android.feature.workout.customWorkout.ui

import androidx.core.view.isVisible
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment

class CardioEquipmentSelectionFunction(private val fragment: CustomWorkoutDialogFragment) : (Boolean, String, Boolean?) -> Unit {

    override fun invoke(isChecked: Boolean, equipment: String, isSelection: Boolean?) {
        // A null isSelection hides the button, the same as false; binding!! throws if the binding
        // is null.
        fragment.binding!!.saveBodypartsButton.isVisible = isSelection == true

        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionAction.CardioEquipmentItemSelected(
            equipment
        ))
    }
}
