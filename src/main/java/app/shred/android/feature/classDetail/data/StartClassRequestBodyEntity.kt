package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes to {"start_recording": <bool>}.
 */
@Serializable
data class StartClassRequestBodyEntity(

    @SerialName("start_recording")
    val startRecording: Boolean,
)
