/*
 * Training goals with their backend strings and no serialization annotations, so conversions go
 * through value and fromValue.
 */
package app.shred.android.data.api.enums

/**
 * @param value The corresponding backend value.
 */
enum class TrainingGoalType(val value: String) {
    GET_BIGGER("GetBigger"),
    GET_STRONG("GetStrong"),
    GET_SHREDDED("GetShredded"),
    LOSE_WEIGHT("LoseWeight"),
    GET_LEAN("GetLean");

    companion object {
        /**
         * Exact match only; an unknown string throws IllegalArgumentException.
         */
        fun fromValue(value: String): TrainingGoalType {
            return values().find { it.value == value } ?: throw IllegalArgumentException("Value is not valid")
        }
    }
}
