/*
 * Resistance levels keyed by display label. getResistanceName returns the level whose label
 * matches exactly, case-sensitive, or null otherwise.
 */
package app.shred.android.model

enum class ExerciseResistance(val value: String)  {
    LIGHT("Light"),
    MEDIUM("Medium"),
    HEAVY("Heavy"),
    MAX("Max");

    companion object {
        fun getResistanceName(resistance: String): ExerciseResistance? {
            for (res in values()) {
                if (res.value == resistance) return res
            }
            return null
        }
    }
}
