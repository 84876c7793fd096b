/*
 * Click listener that passes its bound equipment model to the selection callback on every click;
 * the clicked view is not used.
 */
package app.shred.android.feature.workout.session.quickselection

import android.view.View
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel

class EquipmentClickListener(
    val onItemSelected: (QuickSelectionUiModel) -> Unit,
    val equipment: QuickSelectionUiModel.EquipmentUiModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onItemSelected(equipment)
    }

}
