/*
 * Numeric speed codes 0 to 4 with display names. getSpeedName looks up a code and returns null for
 * any other number.
 */
package app.shred.android.model

class ExerciseSpeed {
    enum class Speed(val value: Int, val displayName: String) {
        UNDEFINED(0,"Undefined"),
        SLOW(1, "Slow"),
        MEDIUM(2, "Medium"),
        FAST(3, "Fast"),
        SPRINT(4, "Sprint")
    }

    companion object {
        fun getSpeedName(value: Int): Speed? = Speed.values().firstOrNull { it.value == value }
    }
}
