/*
 * Gson model that holds only a gym's name, read from the JSON key name.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName

data class GymResponse(@SerializedName("name") val name: String)
