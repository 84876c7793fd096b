/*
 * Forwards each custom switch state change to the body-part view model as the configuration type
 * built by WorkoutConfigurationType.fromState.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.views.CustomSwitch
import app.shred.android.ui.workout.BodyPartWorkoutFragment

class WorkoutSwitchListener(private val fragment: BodyPartWorkoutFragment) : CustomSwitch.OnStateChangeListener {
    override fun onStateChanged(state: Int) = fragment.bodyPartViewModel
        .setConfigurationType(WorkoutConfigurationType.fromState(state))
}
