/*
 * Describes one recording track; as a plain class, it compares by identity.
 */
package app.classdetail.model

class MediaTrack(
    val width: Int,
    val height: Int,
    val url: String,
    val trackType: String,
    val duration: Double
)
