/*
 * Applies a training type chosen for the gym environment. It highlights the matching style option
 * and, once the given lifecycle scope is at least started, passes the type to the start-workout
 * view model.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.workout.StartWorkoutFragment

class GymTrainingTypeObserver<T>(
    val fragment: StartWorkoutFragment,
    val lifecycleScope: LifecycleCoroutineScope
) : Observer<T> {
    override fun onChanged(value: T) {
        val trainingType = value as TrainingType
        // Types that arrive while the environment is not GYM are ignored, so this observer only
        // acts on gym selections.
        if (fragment.workoutViewModel.trainingEnvironment.value == WorkoutConfigurationType.GYM) {
            // binding!! throws if the fragment's view binding is null when a value arrives.
            fragment.binding!!.apply {
                styleGroup.selectItem(trainingType.value())
                lifecycleScope.launchWhenStarted {
                    fragment.startWorkoutViewModel.selectTrainingType(trainingType)
                }
            }
        }
    }
}
