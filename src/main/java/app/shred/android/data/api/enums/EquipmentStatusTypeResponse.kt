/*
 * Equipment statuses with no serialization annotations, so Gson matches them by constant name
 * rather than by value.
 */
package app.shred.android.data.api.enums

enum class EquipmentStatusTypeResponse(val value: String) {
    PREMIUM("Premium"),
    STANDARD("Standard")
}
