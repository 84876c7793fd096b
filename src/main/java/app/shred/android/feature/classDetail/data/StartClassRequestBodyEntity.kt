package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes to {"start_recording": <bool>}; internal, so only usable inside this module.
 */
@Serializable
internal data class StartClassRequestBodyEntity(

    @SerialName("start_recording")
    val startRecording: Boolean,
)
