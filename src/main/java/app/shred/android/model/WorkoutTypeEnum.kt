/*
 * Gson maps each of the three workout kinds to its lowercase string.
 */
package app.shred.android.model

import com.google.gson.annotations.SerializedName

enum class WorkoutTypeEnum(val value: String) {
    @SerializedName ("regular")
    REGULAR("regular"),
    @SerializedName ("cardio")
    CARDIO("cardio"),
    @SerializedName ("muscle")
    MUSCLE("muscle")
}
