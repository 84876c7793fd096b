/*
 * Passes each new weight-and-reps log list, which may be null, with the current training type to
 * the fragment's history update.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.model.WeightRepsLogModel

class WorkoutListObserver(private val owner: ExerciseOptionsFragment) :
    Observer<List<WeightRepsLogModel>?> {
    override fun onChanged(logs: List<WeightRepsLogModel>?) {
        owner.updateLogHistory(logs, owner.sharedViewModel.trainingType.value)
    }
}
