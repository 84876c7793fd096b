package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.workout.StartWorkoutFragment

class WorkoutTypeObserver(private val fragment: StartWorkoutFragment, private val scope: LifecycleCoroutineScope) : Observer<WorkoutConfigurationType> {
    /**
     * The style group is updated first, then its layout is handed to
     * scope.launchWhenStarted, and only then is the selector moved. This needs the fragment's
     * binding to be non-null.
     */
    override fun onChanged(workoutType: WorkoutConfigurationType) {
        fragment.setupStyleGroup(workoutType)
        scope.launchWhenStarted { fragment.initStyleGroupLayout(workoutType) }
        fragment.binding.switchWorkout.postSetState(workoutType.ordinal, false)
    }
}
