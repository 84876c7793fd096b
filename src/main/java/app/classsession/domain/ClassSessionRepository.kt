/*
 * prepareClassSession builds a ClassSession from a class id, room id, async recording ids and a
 * music flag. Progress ticks and a ready-state StateFlow then report how the class runs, and
 * getClassCompletedData returns the final data. The repository also supplies the Agora RTC event
 * handler and ExoPlayer instances, and release tears the session down.
 */
package app.classsession.domain

import com.google.android.exoplayer2.ExoPlayer
import io.agora.rtc.IRtcEngineEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ClassSessionRepository {
    /**
     * Exercise fields default to -1 or an empty string, so a tick built with only hasTimestamps,
     * classCompletePercent and isClassComplete carries no exercise data.
     */
    data class ClassProgressTick(
        val hasTimestamps: Boolean,
        val currentExerciseTimeLeftInMillis: Long = -1L,
        val currentExerciseProgress: Long = -1L,
        val currentExerciseName: String = "",
        val classCompletePercent: Long,
        val isClassComplete: Boolean
    )

    data class ClassReadyState(
        val videoPlayersReady: Boolean,
        val userRecordingEngineReady: Boolean,
        val shredClassStarted: Boolean,
        val rtcChannelJoined: Boolean,
        val musicReady: Boolean
    )

    suspend fun prepareClassSession(
        classId: Int,
        roomId: Int,
        asyncRecordingIdList: List<String>,
        isMusicOn: Boolean
    ): Result<ClassSession>

    suspend fun observeClassProgress(): Flow<Result<ClassProgressTick>>

    fun observeClassReadyState(): StateFlow<ClassReadyState>

    fun getRtcEventHandler(): IRtcEngineEventHandler

    suspend fun getClassCompletedData(): Result<ClassCompletedData>

    suspend fun createVideoPlayer(videoKey: String): Result<ExoPlayer>
    suspend fun createPlayer(): Result<ExoPlayer>
    suspend fun release()
}
