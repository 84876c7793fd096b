/*
 * Passes each weight and reps log it observes to the options fragment's history update, along with
 * the current set index.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.model.WeightRepsLogModel

/**
 * callback on weight of set changed
 */
class WeightRepsLogObserver(private val fragment: ExerciseOptionsFragment): Observer<WeightRepsLogModel?> {

    override fun onChanged(log: WeightRepsLogModel?) {
        // Null emissions are ignored.
        log?.let {
            fragment.updateLogHistory(fragment, fragment.sharedViewModel.currentSetIndex.value, log)
        }
    }
}
