package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.workout.StartWorkoutFragment

class WorkoutTypeObserver(private val fragment: StartWorkoutFragment, private val scope: d1.t.q) : Observer<WorkoutConfigurationType> {
    /**
     * The style group is updated first, then StartWorkoutCoroutine is handed to scope, and only
     * then is the selector moved. This needs the fragment's binding to be non-null.
     */
    override fun onChanged(workoutType: WorkoutConfigurationType) {
        fragment.setupStyleGroup(workoutType)
        scope.j(StartWorkoutCoroutine(this, workoutType))
        fragment.binding!!.workoutTypeSelector.select(workoutType.position(), false)
    }
}
