/*
 * Coaching styles that share one wire name for Gson and kotlinx.serialization, with fromValue
 * mapping a backend string back to a constant.
 */
package app.shred.android.data.api.enums

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

/**
 * @param value The corresponding backend value.
 */
enum class CoachingStyle(val value: String) {
    @SerializedName("PositiveCoaching")
    @SerialName("PositiveCoaching")
    POSITIVE("PositiveCoaching"),

    @SerializedName("IntenseCoaching")
    @SerialName("IntenseCoaching")
    INTENSE("IntenseCoaching");

    companion object {
        /**
         * Matches exactly and case-sensitively; any other string throws IllegalArgumentException
         * instead of falling back to a default.
         */
        fun fromValue(value: String): CoachingStyle {
            return values().find { it.value == value } ?: throw IllegalArgumentException("Value is not valid")
        }
    }
}
