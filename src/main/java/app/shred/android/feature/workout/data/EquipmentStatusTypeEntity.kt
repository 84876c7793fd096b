/*
 * Models equipment status as three singleton objects, each carrying the exact text it is stored
 * as. The nested serializer maps that text back by comparing it with each object's getValue, so
 * both directions rely on the same strings.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = EquipmentStatusTypeEntity.StatusTypeSerializer::class)
abstract class EquipmentStatusTypeEntity(
    private val statusName: String
) : StringEntityType() {
    override fun getValue(): String = statusName

    object BodyweightType : EquipmentStatusTypeEntity("Bodyweight")
    object StandardType : EquipmentStatusTypeEntity("Standard")
    object PremiumType : EquipmentStatusTypeEntity("Premium")

    object StatusTypeSerializer : StringEntityTypeSerializer<EquipmentStatusTypeEntity>() {
        /**
         * Matching is exact and case-sensitive, so "premium" or an empty string finds no object
         * and yields null.
         */
        override fun fromValue(value: String): EquipmentStatusTypeEntity? {
            return when (value) {
                BodyweightType.getValue() -> BodyweightType
                StandardType.getValue() -> StandardType
                PremiumType.getValue() -> PremiumType
                else -> null
            }
        }
    }
}
