/*
 * Click listener for the cardio equipment selection page that turns every click into a pause
 * session action on the fragment's action stream.
 */
package app.shred.android.feature.workout.presentation.pages.cardio.handlers

import android.view.View
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentSelectionPageFragment

internal class CardioSelectionClickListener(
        private val fragment: CardioEquipmentSelectionPageFragment,
) : View.OnClickListener {

        override fun onClick(view: View) {
                // The clicked view is ignored.
                fragment.actionChannel.tryEmit(SessionAction.OnPauseClicked)
        }
}
