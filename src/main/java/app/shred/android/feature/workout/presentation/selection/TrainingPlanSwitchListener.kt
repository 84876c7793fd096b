/*
 * Converts the custom switch's integer state into a training plan. It resets the fragment's views
 * first and then emits the plan-selected event to the view model.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import app.shred.android.ui.views.CustomSwitch

/**
 * Internal class which implements the [CustomSwitch.OnStateChangeListener] for the switch
 * which allows the user to choose the target [TrainingPlan].
 */
class TrainingPlanSwitchListener(
    val fragment: WorkoutStartSelectionFragment,
    selectedTrainingPlan: TrainingPlan
) : CustomSwitch.OnStateChangeListener {

    override fun onStateChanged(state: Int) {
        fragment.resetViews()

        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnTrainingPlanSelected(
            when (state) {
                0 -> TrainingPlan.GYM
                1 ->  TrainingPlan.HOME
                else -> throw IllegalArgumentException(
                    "unsupported switch type for TrainingPlan conversion"
                )
            }
        ))
    }
}
