/*
 * Feed item pairing a recording with its class, cheer count and score.
 */
package app.feed.model

import app.recording.Recording

data class AsyncHighlight(
    val recording: Recording,
    val clazz: Clazz,
    val cheerCount: Int,
    val score: Int,
)
