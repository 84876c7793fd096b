/*
 * Domain contract that streams equipment of a given type as Results.
 */
package app.equipment.domain

import app.shred.android.model.Equipment
import kotlinx.coroutines.flow.Flow

interface EquipmentRepository {

    fun getEquipment(type: String): Flow<Result<List<Equipment>>>
}
