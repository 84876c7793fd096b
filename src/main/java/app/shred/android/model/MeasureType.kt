package app.shred.android.model

import com.google.gson.annotations.SerializedName

enum class MeasureType(val value: String) {

    /**
     * Serialized names match value, so JSON and fromString use the same strings.
     */
    @SerializedName("lbs")
    LBS("lbs"),
    @SerializedName("kg")
    KG("kg"),
    @SerializedName("reps")
    REPS("reps"),
    @SerializedName("sec")
    SEC("sec"),
    @SerializedName("seconds")
    SECONDS("seconds");

    companion object {
        /**
         * Matching is case-sensitive. Null or unrecognised strings default to REPS.
         */
        @JvmStatic
        fun fromString(s: String?) = when (s) {
            "lbs" -> LBS
            "kg" -> KG
            "reps" -> REPS
            "sec" -> SEC
            "seconds" -> SECONDS
            else -> REPS
        }
    }
}
