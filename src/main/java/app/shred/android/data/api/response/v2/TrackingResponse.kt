/*
 * Holds a tracking flag and a TrackingType; unlike the snake_case keys elsewhere, the active key
 * is the camelCase isActive.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.api.enums.TrackingType

import com.google.gson.annotations.SerializedName

data class TrackingResponse(
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("type") val type: TrackingType
)
