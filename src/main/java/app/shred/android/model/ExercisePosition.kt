/*
 * Maps display labels such as "Seated" to positions. getPositionName needs an exact,
 * case-sensitive match and returns null otherwise.
 */
package app.shred.android.model

enum class ExercisePosition(val value: String) {
    OFF_SEAT("Off Seat"),
    SEATED("Seated");

    companion object {
        fun getPositionName(position: String): ExercisePosition? {
            for (pos in values()) {
                if (pos.value == position) return pos
            }
            return null
        }
    }
}
