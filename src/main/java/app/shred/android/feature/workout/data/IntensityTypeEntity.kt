/*
 * Models the three exercise intensity levels as singletons that a custom string serializer turns
 * into and out of their text labels.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = IntensityTypeEntity.IntensityTypeSerializer::class)
sealed class IntensityTypeEntity(val label: String) : StringEntityType() {
    /**
     * Each object's label equals the string fromValue accepts for it, so "Regular" maps back to
     * RegularIntensity.
     */
    override fun getValue() = label

    object IntensityTypeSerializer : StringEntityTypeSerializer<IntensityTypeEntity>() {
        // Unrecognised values map to null
        override fun fromValue(value: String): IntensityTypeEntity? = when(value) {
            "Mini" -> MiniIntensity
            "Regular" -> RegularIntensity
            "Badass" -> BadassIntensity
            else -> null
        }
    }

    object MiniIntensity: IntensityTypeEntity("Mini")
    object RegularIntensity: IntensityTypeEntity("Regular")
    object BadassIntensity: IntensityTypeEntity("Badass")
}
