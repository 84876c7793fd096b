/*
 * Toggles the start screen when the flag changes: true hides the start button, shows the unlock
 * button and disables configuration, and false does the reverse.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.shred.android.ui.workout.StartWorkoutFragment

class StartButtonVisibilityObserver(private val fragment: StartWorkoutFragment) : Observer<Boolean> {
    override fun onChanged(show: Boolean) {
        fragment.binding!!.startWorkoutButton.visibility = if (show) View.GONE else View.VISIBLE
        fragment.binding!!.unlockButton.visibility = if (show) View.VISIBLE else View.GONE
        fragment.binding.configurationView.isEnabled = !show
    }
}
