/*
 * Premium or Standard tier stored in Equipment.type, each with a matching string value.
 */
package app.shred.android.model

enum class EquipmentStatusType(val value: String) {
    Premium("Premium"),
    Standard("Standard");
}
