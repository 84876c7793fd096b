/*
 * Defines the data-layer failure for when no equipment is found.
 */
package app.shred.android.feature.equipment.data

import app.shred.android.common.error.Failure

sealed class EquipmentDataFailure : Failure.DataFailure() {
    object NoEquipmentFound : EquipmentDataFailure()
}
