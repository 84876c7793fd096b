package app.shred.android.feature.workout.customWorkout.ui

import android.view.View
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment

/**
 * Callback for item selection in the adapter.
 * 
 * This callback handles when a user selects/deselects a body part or cardio equipment.
 */
class ItemSelectedCallback(private val fragment: CustomWorkoutDialogFragment) : Function3<Boolean, String, Boolean?, Unit> {
    /**
     * Sends the adapter's whole current selection, not only the toggled item, together with the
     * plan on the switch. The binding must be non-null, so this only runs while the view exists.
     */
    override fun invoke(isAdded: Boolean, item: String, hasSelection: Boolean?) {
        // Show the save button only while items are selected
        fragment.binding!!.saveBodypartsButton.visibility = if (hasSelection == true) View.VISIBLE else View.GONE
        // Notify ViewModel about the selection change
        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionAction.ItemSelected(
            selectedApiValues = fragment.adapter.selectedItems.toList(),
            trainingPlan = fragment.toTrainingPlan(fragment.binding!!.switchWorkout.state)
        ))
    }
}
