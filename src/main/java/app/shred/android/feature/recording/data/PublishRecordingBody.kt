/*
 * Serializable body for publishing a recording. displayIndex and highlightPriority default to
 * null, so callers can set only the published flag.
 */
package app.shred.android.feature.recording.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublishRecordingBody(
    val published: Boolean,
    @SerialName("display_index")
    val displayIndex: Int? = null,
    @SerialName("highlight_priority")
    val highlightPriority: Int? = null
)
