package app.shred.android.data.api.enums

import com.google.gson.annotations.SerializedName

/**
 * @param value The corresponding backend value.
 */
enum class TrainingEnvironmentType(val value: String) {
    /**
     * Gson uses the annotation string. Keep value identical to it.
     */
    @SerializedName("Beginner")
    BEGINNER("Beginner"),

    @SerializedName("Intermediate")
    INTERMEDIATE("Intermediate"),

    @SerializedName("Advanced")
    ADVANCED("Advanced")
}
