/*
 * Premium and Standard constants with string values, separate from the EquipmentStatusType held by
 * Equipment.type.
 */
package app.shred.android.model

enum class EquipmentType(val value: String) {
    Premium("Premium"),
    Standard("Standard")
}
