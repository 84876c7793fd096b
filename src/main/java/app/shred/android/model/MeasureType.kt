/*
 * Measurement units whose serialized names in Gson and kotlinx.serialization match their value
 * strings.
 */
package app.shred.android.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

enum class MeasureType(val value: String) {

    @SerializedName("lbs")
    @SerialName("lbs")
    LBS("lbs"),
    @SerializedName("kg")
    @SerialName("kg")
    KG("kg"),
    @SerializedName("reps")
    @SerialName("reps")
    REPS("reps"),
    @SerializedName("sec")
    @SerialName("sec")
    SEC("sec"),
    @SerializedName("seconds")
    @SerialName("seconds")
    SECONDS("seconds");

    companion object {
        /**
         * Null or unknown text such as "Kg" falls back to REPS rather than failing, and "sec" and
         * "seconds" stay separate units.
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
