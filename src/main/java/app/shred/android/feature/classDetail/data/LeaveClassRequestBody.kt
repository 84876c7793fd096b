/*
 * Serializes to {"recording_id": <int>}; the recording id is its only field.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaveClassRequestBody(

    @SerialName("recording_id")
    val recordingId: Int
)
