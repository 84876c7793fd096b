/*
 * Lists workout kinds with their string values.
 */
package app.shred.android.data.entity

import com.google.gson.annotations.SerializedName

enum class WorkoutType(val value: String) {
    @SerializedName(value = "Normal")
    NORMAL(value = "Normal"),

    @SerializedName(value = "Cardio Shred")
    CARDIO_SHRED(value = "Cardio Shred"),

    @SerializedName(value = "Shred")
    SHRED(value = "Shred"),
    /**
     * Unannotated, so Gson reads and writes it as NONE rather than its value.
     */
    NONE(value = "None"),
}
