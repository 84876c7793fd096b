/*
 * On any click, delegates to the circuit selection fragment's navigation to the in-progress
 * workout screen.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.ui.workout.CircuitSelectionFragment

class CircuitSelectionClickListener(val fragment: CircuitSelectionFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        CircuitSelectionFragment.navigateToWorkoutInProgress(fragment)
    }
}
