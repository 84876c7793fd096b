package app.shred.android.data.api.enums

import app.shred.model.tracking.IntensityType
import com.google.gson.annotations.SerializedName

enum class TrainingIntensity(val value: String) {
    @SerializedName("Mini")
    MINI("Mini"),

    @SerializedName("Regular")
    REGULAR("Regular"),

    @SerializedName("Badass")
    BADASS("Badass");

    companion object {
        /**
         * Null or unrecognised strings fall back to REGULAR instead of throwing. Matching is
         * case-sensitive.
         */
        fun fromString(string: String?): TrainingIntensity = when (string) {
            "Mini" -> MINI
            "Regular" -> REGULAR
            "Badass" -> BADASS
            else -> REGULAR
        }

        /**
         * The when has no else, so adding a constant to either enum fails compilation until it is
         * mapped here.
         */
        @JvmStatic
        fun toIntensityTypeDomainModel(legacyIntensity: TrainingIntensity): IntensityType =
            when (legacyIntensity) {
                MINI -> IntensityType.Mini
                REGULAR -> IntensityType.Regular
                BADASS -> IntensityType.Badass
            }

        /**
         * This is the inverse of toIntensityTypeDomainModel. Converting there and back returns the
         * original constant.
         */
        @JvmStatic
        fun toTrainingIntensity(model: IntensityType): TrainingIntensity = when (model) {
            IntensityType.Badass -> BADASS
            IntensityType.Mini -> MINI
            IntensityType.Regular -> REGULAR
        }
    }
}
