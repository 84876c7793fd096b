/*
 * Forwards a click on its view to the HIIT equipment selection fragment as a pause action.
 */
package app.workout.quickselect.ui

import android.view.View
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.hiit.HiitEquipmentSelectionPageFragment

class FragmentClickListener(private val fragment: HiitEquipmentSelectionPageFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // tryEmit does not suspend, so it can run in a click callback; its result is ignored.
        fragment.actionChannel.tryEmit(SessionAction.OnPauseClicked)
    }
}
