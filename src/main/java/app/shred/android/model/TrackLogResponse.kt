/*
 * Gson wrapper for a body whose logs key holds the log entries.
 */
package app.shred.android.model

import app.shred.android.data.api.response.LogResponse
import com.google.gson.annotations.SerializedName

data class TrackLogResponse(
    @SerializedName("logs")
    val logs: List<LogResponse>
)
