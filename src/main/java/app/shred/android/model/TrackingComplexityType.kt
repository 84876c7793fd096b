/*
 * Effort ratings ordered from too easy to too hard. Gson reads them through serialized names that
 * equal each value string, so a rating round-trips as text such as "too hard".
 */
package app.shred.android.model

import com.google.gson.annotations.SerializedName

enum class TrackingComplexityType(val value: String) {
    @SerializedName("too easy")
    TOO_EASY("too easy"),
    @SerializedName("easy")
    EASY("easy"),
    @SerializedName("good")
    GOOD("good"),
    @SerializedName("hard")
    HARD("hard"),
    @SerializedName("too hard")
    TOO_HARD("too hard");

    companion object {
        /**
         * Matches exact lowercase text. Null or unknown input such as "Hard" yields GOOD, the
         * middle rating.
         */
        @JvmStatic
        fun fromString(value: String?): TrackingComplexityType {
            return when (value) {
                TOO_EASY.value -> TOO_EASY
                EASY.value -> EASY
                GOOD.value -> GOOD
                HARD.value -> HARD
                TOO_HARD.value -> TOO_HARD
                else -> GOOD
            }
        }
    }
}
