/*
 * Forwards a chosen quick selection model to the HIIT equipment selection fragment as an
 * equipment-selected action.
 */
package app.workout.quickselect.ui

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.presentation.pages.hiit.HiitEquipmentSelectionPageFragment

class ItemSelectedFunction(private val fragment: HiitEquipmentSelectionPageFragment) : (QuickSelectionUiModel) -> Unit {

    override fun invoke(model: QuickSelectionUiModel) {
        // Emitted without suspending, and whether the emit succeeded is not checked.
        fragment.actionChannel.tryEmit(SessionAction.HiitEquipmentSelected(model))
    }
}
