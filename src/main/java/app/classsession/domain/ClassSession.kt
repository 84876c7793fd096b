/*
 * Bundles what a running class needs: its detail, room and recording ids, optional Agora
 * credentials, user id, exercise timestamp index, async recordings and music playlist.
 */
package app.classsession.domain

import app.classdetail.model.AgoraCredentials
import app.classdetail.model.ClassDetail
import app.music.model.MusicTrackDetail
import app.recording.Recording

data class ClassSession(
    val classDetail: ClassDetail,
    val roomId: Int,
    val recordingId: Int,
    val agoraCredentials: AgoraCredentials?,
    val userId: String,
    val exerciseTimeStampIndex: Int,
    val asyncRecordings: List<Recording>,
    val musicPlaylist: List<MusicTrackDetail>
)
