/*
 * One audio or video file of a recording, with its URL and its user and class ids.
 */
package app.recording

data class FileRecording(
    val userId: Int,
    val classId: Int,
    val url: String,
    val trackType: TrackType,
    val sliceTrackTime: Long
) {
    sealed class TrackType {
        object AudioTrack : TrackType()
        object VideoTrack : TrackType()
    }
}
