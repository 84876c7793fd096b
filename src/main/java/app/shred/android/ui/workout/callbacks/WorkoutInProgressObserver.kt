/*
 * Opens the workout-in-progress screen from circuit selection when a one-shot event resolves to
 * true.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.ui.workout.CircuitSelectionFragment
import app.shred.android.util.event.Resource

class WorkoutInProgressObserver<T>(val fragment: CircuitSelectionFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as Resource<*>
        if (event.consumed) {
            return
        }

        // Only an exact true from consume() navigates; false, null or any other value is dropped.
        if (event.consume() == true) {
            fragment.findNavController()
                .navigate(R.id.workoutInProgressFragment, null, null)
        }
    }
}
