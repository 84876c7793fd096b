/*
 * Genders with lowercase values, serialized by Gson and kotlinx.serialization under capitalized
 * names. fromString ignores case and returns FEMALE for any input other than male, including empty
 * text.
 */
package app.shred.android.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

enum class Gender(val value: String) {
    @SerializedName("Male")
    @SerialName("Male")
    MALE("male"),
    @SerializedName("Female")
    @SerialName("Female")
    FEMALE("female");

    companion object {
        fun fromString(value: String): Gender {
            return if (value.lowercase() == "male") {
                MALE
            } else {
                FEMALE
            }
        }
    }
}
