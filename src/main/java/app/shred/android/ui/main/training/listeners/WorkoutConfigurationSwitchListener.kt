package app.shred.android.ui.main.training.listeners

import app.shred.android.R
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.response.User
import app.shred.android.logic.main.training.callbacks.ErrorLogConsumer
import app.shred.android.logic.main.training.callbacks.ReloadWorkoutAction
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.main.training.TrainingFragment
import app.shred.android.ui.views.CustomSwitch
import app.shred.android.util.event.Resource

/**
 * Listens to the [CustomSwitch] workout configuration type toggle and changes the
 * training settings according to the type.
 *
 * @property fragment The parent fragment.
 * @constructor
 */
internal class WorkoutConfigurationSwitchListener(
    private val fragment: TrainingFragment
) : CustomSwitch.OnStateChangeListener {

    /**
     * Updates training configuration settings with the given [state].
     *
     * @param state The selected switch state.
     */
    override fun onStateChanged(state: Int) {
        val viewModel = fragment.viewModel
        // The switch state is read as a WorkoutConfigurationType id.
        val configurationType = WorkoutConfigurationType.fromState(state)
        // Resolved once here and handed to ReloadWorkoutAction.
        val today = fragment.getString(R.string.today)

        viewModel.configurationChangeBlocked.value = Resource(false)
        if (!viewModel.isConfigurationChangeBlocked()) {
            // The plan is saved locally first. With no user, only this local setting changes and
            // no server update or reload happens.
            viewModel.shredAppSettings.trainingPlan = TrainingPlan.run { configurationType.toTrainingPlan() }
            val user: User? = viewModel.shredAppSettings.user
            if (user != null) {
                viewModel.disposables.add(
                    viewModel.userRepository.updateMe(user).subscribe(ReloadWorkoutAction(viewModel, today), ErrorLogConsumer)
                )
            }
        } else {
            viewModel.configurationChangeBlocked.value = Resource(true)
        }
    }
}
