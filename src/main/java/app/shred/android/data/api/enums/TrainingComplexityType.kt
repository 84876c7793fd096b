package app.shred.android.data.api.enums

import com.google.gson.annotations.SerializedName

/**
 * Gson uses the annotation strings, which must stay equal to value.
 */
enum class TrainingComplexityType(val value: String) {
    @SerializedName("Simple")
    SIMPLE("Simple"),

    @SerializedName("Complex")
    COMPLEX("Complex"),

    @SerializedName("Advanced")
    ADVANCED("Advanced")
}
