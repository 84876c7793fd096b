/*
 * Closed set of Event actions that drive class video playback: initialization, preparing one video
 * by key, preparing all class videos with recording ids and a music flag, joining an Agora
 * channel, resume, pause and release.
 */
package app.shred.classsession.ui

import app.shred.android.common.event.Event

sealed class ClassVideoAction : Event {
    object Initialize : ClassVideoAction()
    data class VideoPrepared(val videoKey: String) : ClassVideoAction()
    data class PrepareClassVideos(
        val classId: Int,
        val asyncRecordingIdList: List<String>,
        val isMusicOn: Boolean,
    ) : ClassVideoAction()
    data class JoinAgoraChannel(
        val agoraToken: String,
        val agoraChannelName: String,
        val agoraUid: Int,
    ) : ClassVideoAction()
    object Resume: ClassVideoAction()
    object Pause: ClassVideoAction()
    object ReleaseVideos: ClassVideoAction()
}
