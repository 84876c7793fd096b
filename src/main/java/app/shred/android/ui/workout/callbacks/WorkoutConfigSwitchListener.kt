/*
 * Reloads the training whenever the configuration switch changes state. It maps the switch value
 * to a configuration type, marks loading, publishes the new environment and clears the chosen body
 * parts.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.views.CustomSwitch
import app.shred.android.ui.workout.StartWorkoutFragment
import app.shred.android.util.event.Resource

class WorkoutConfigSwitchListener(private val fragment: StartWorkoutFragment) : CustomSwitch.OnStateChangeListener {
    override fun onStateChanged(enumValue: Int) {
        val environment = WorkoutConfigurationType.fromState(enumValue)

        fragment.workoutViewModel.apply {
            trainingLoading.value = Resource(true)
            trainingEnvironment.postValue(environment)
            bodyParts = null

            // The environment is passed directly because postValue updates trainingEnvironment
            // asynchronously.
            loadTraining(environment)
        }
    }
}
