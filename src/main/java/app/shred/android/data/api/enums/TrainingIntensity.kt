/*
 * Training intensity levels as sent to the backend, with companion helpers that parse strings
 * leniently and convert to and from the IntensityType domain model. Both converters are exhaustive
 * whens without an else branch, so adding a constant on either side stops compilation until both
 * are updated.
 */
package app.shred.android.data.api.enums

import app.shred.model.tracking.IntensityType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

enum class TrainingIntensity(val value: String) {
    @SerializedName("Mini")
    @SerialName("Mini")
    MINI("Mini"),

    @SerializedName("Regular")
    @SerialName("Regular")
    REGULAR("Regular"),

    @SerializedName("Badass")
    @SerialName("Badass")
    BADASS("Badass");

    companion object {
        /**
         * Null or any unknown string, including a different letter case of a known name, yields
         * REGULAR rather than throwing.
         */
        fun fromString(string: String?): TrainingIntensity = when (string) {
            "Mini" -> MINI
            "Regular" -> REGULAR
            "Badass" -> BADASS
            else -> REGULAR
        }

        /**
         * JvmStatic lets Java call this converter as a static method of TrainingIntensity.
         */
        @JvmStatic
        fun toIntensityTypeDomainModel(legacyIntensity: TrainingIntensity): IntensityType =
            when (legacyIntensity) {
                MINI -> IntensityType.MiniIntensity
                REGULAR -> IntensityType.RegularIntensity
                BADASS -> IntensityType.BadassIntensity
            }

        @JvmStatic
        fun toTrainingIntensity(model: IntensityType): TrainingIntensity = when (model) {
            IntensityType.BadassIntensity -> BADASS
            IntensityType.MiniIntensity -> MINI
            IntensityType.RegularIntensity -> REGULAR
        }
    }
}
