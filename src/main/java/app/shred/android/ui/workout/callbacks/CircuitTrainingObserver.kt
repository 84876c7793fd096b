/*
 * Counterpart of the progress observer: a new training is paired with the latest progress, and the
 * circuit at that progress's index is redrawn.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.model.Training
import app.shred.android.ui.workout.CircuitSelectionFragment

class CircuitTrainingObserver<T>(val fragment: CircuitSelectionFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val training = value as Training
        // Skipped while no progress has been posted.
        fragment.workoutViewModel.progressLiveData.value?.let { progress ->
            CircuitSelectionFragment.updateCircuit(fragment, progress, training.workout.circuitsModel[progress.circuitIndex])
        }
    }
}
