/*
 * Pairs a recording with its class plus cheer_count and score; no field has a default, so every
 * key is required when decoding.
 */
package app.shred.android.feature.classFeed.data

import app.shred.android.feature.recording.data.RecordingEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AsyncHighlightEntity (
    val recording: RecordingEntity,
    val clazz: ClassEntityImpl,
    @SerialName("cheer_count")
    val cheerCount: Int,
    val score:Int
)
