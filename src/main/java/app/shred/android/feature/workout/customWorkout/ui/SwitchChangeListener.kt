package app.shred.android.feature.workout.customWorkout.ui

import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment
import app.shred.android.ui.views.CustomSwitch

/**
 * Callback for switch state changes.
 * 
 * This callback handles when the user switches between Home and Gym workout types.
 */
class SwitchChangeListener(private val fragment: CustomWorkoutDialogFragment) : CustomSwitch.OnStateChangeListener {
    /**
     * Receives the raw switch index, and toTrainingPlan converts it, so the ViewModel only ever
     * gets a TrainingPlan.
     */
    override fun onStateChanged(state: Int) {
        // Notify ViewModel about the switch state change
        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionAction.TrainingPlanSelected(fragment.toTrainingPlan(state)))
    }
}
