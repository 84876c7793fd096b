/*
 * Training complexity levels whose Gson and kotlinx.serialization names both equal value, so the
 * wire text and value always match.
 */
package app.shred.android.data.api.enums

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

enum class TrainingComplexityType(val value: String) {
    @SerializedName("Simple")
    @SerialName("Simple")
    SIMPLE("Simple"),

    @SerializedName("Complex")
    @SerialName("Complex")
    COMPLEX("Complex"),

    @SerializedName("Advanced")
    @SerialName("Advanced")
    ADVANCED("Advanced")
}
