/*
 * Gson wire names for cardio styles, each repeated in value; BASIC's name is a phrase, while the
 * others are lower case.
 */
package app.shred.android.data.api.enums

import com.google.gson.annotations.SerializedName

enum class CardioStyle(val value: String) {
    @SerializedName("Long Cardio (Basic)")
    BASIC("Long Cardio (Basic)"),

    @SerializedName("classic")
    CLASSIC("classic"),

    @SerializedName("burn")
    BURN("burn"),

    @SerializedName("hardcore")
    HARDCORE("hardcore")
}
