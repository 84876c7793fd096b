/*
 * Closed set of quick selection actions: choosing one equipment item, retrying, or choosing none.
 * Only EquipmentSelected carries data.
 */
package app.shred.android.logic.main.quick.state

import app.shred.android.model.Equipment
import app.shred.android.util.mvi.QuickSelectionActionType

sealed class QuickSelectionAction : QuickSelectionActionType {
    data class EquipmentSelected(val equipment: Equipment) : QuickSelectionAction()
    object RetrySelection : QuickSelectionAction()
    object NoneSelected : QuickSelectionAction()
}
