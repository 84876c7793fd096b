/*
 * Switches the start-workout screen to its error state whenever a resource carries a message: the
 * error view shows, and the loader and start button are removed.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.shred.android.ui.workout.StartWorkoutFragment
import app.shred.android.util.event.Resource

class StartWorkoutErrorObserver<T>(val fragment: StartWorkoutFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val resource = value as Resource<*>
        // A resource without a message leaves the views as they are, so this observer never hides
        // the error view again.
        resource.message?.let {
            fragment.binding!!.apply {
                errorView.visibility = View.VISIBLE
                loadingIndicator.visibility = View.GONE
                startWorkoutButton.visibility = View.GONE
            }
        }
    }
}
