/*
 * Maps display strings to four cardio machine constants.
 */
package app.shred.android.model

enum class EquipmentNameType(val value: String) {
    TREADMILL("Treadmill"),
    ELLIPTICAL("Elliptical"),
    ROWER("Rower"),
    STATIONARY_BIKE("Stationary Bike");


    companion object {
        /**
         * Scans the constants and compares value exactly and case-sensitively, so "Rower" gives
         * ROWER, while "rower" or an unknown name gives null.
         */
        fun getEquipmentNameType(name: String): EquipmentNameType? {
            for (type in values()) {
                if (type.value == name) {
                    return type
                }
            }
            return null
        }
    }

}
