/*
 * Training experience levels serialized under the same name by Gson and kotlinx.serialization;
 * value holds that string for code that needs it directly.
 */
package app.shred.android.data.api.enums

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

/**
 * @param value The corresponding backend value.
 */
enum class TrainingEnvironmentType(val value: String) {
    @SerializedName("Beginner")
    @SerialName("Beginner")
    BEGINNER("Beginner"),

    @SerializedName("Intermediate")
    @SerialName("Intermediate")
    INTERMEDIATE("Intermediate"),

    @SerializedName("Advanced")
    @SerialName("Advanced")
    ADVANCED("Advanced")
}
