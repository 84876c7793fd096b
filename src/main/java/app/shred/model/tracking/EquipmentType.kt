/*
 * A closed set of three equipment kinds, each a singleton object compared by identity.
 */
package app.shred.model.tracking

sealed class EquipmentType {
    object Weighted : EquipmentType()

    object Bodyweight : EquipmentType()

    object Incline : EquipmentType()
}
