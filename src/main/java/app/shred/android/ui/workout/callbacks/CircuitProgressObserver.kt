/*
 * Redraws the circuit selection screen when workout progress changes, using the current training's
 * circuit at the new progress's circuit index.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.CircuitSelectionFragment

class CircuitProgressObserver<T>(val fragment: CircuitSelectionFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val progress = value as WorkoutProgress
        // Nothing is redrawn while no training is loaded yet.
        fragment.workoutViewModel.currentTraining.value?.let { training ->
            CircuitSelectionFragment.updateCircuit(fragment, progress, training.workout.circuitsModel[progress.circuitIndex])
        }
    }
}
