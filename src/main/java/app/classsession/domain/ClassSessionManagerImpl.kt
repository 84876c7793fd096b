/*
 * Runs one live class session. It opens a class room and loads the class detail, its music and any
 * async recordings, then starts the user's recording, video playback, music and timers, and turns
 * each timer tick into class and exercise progress. Readiness flags live in one StateFlow; the RTC
 * callbacks, room creation, music preparation and release each set theirs with copy. Callers
 * register players, call prepareClassSession, then observeClassProgress, and end with
 * getClassCompletedData. The session object is replaced by copy whenever the recording id or
 * exercise index changes.
 */
package app.classsession.domain

import app.classdetail.model.ClassDetail
import app.classdetail.model.ClassRepository
import app.classdetail.model.ClassResponse
import app.classsession.domain.ClassSessionRepository.ClassProgressTick
import app.classsession.domain.ClassSessionRepository.ClassReadyState
import app.music.model.ClassMusicManager
import app.music.model.ClassMusicRepository
import app.recording.FileRecording
import app.recording.Recording
import app.recording.RecordingRepository
import app.shred.android.common.flow.TimerFlow
import app.shred.android.common.flow.TimerFlow.TimerState
import app.shred.android.common.flow.TimerFlow.TimerTick
import app.shred.android.common.flow.TimerFlow.TimerType
import app.shred.android.feature.classSession.ClassSessionFailure
import app.video.VideoPlayerManager
import com.google.android.exoplayer2.ExoPlayer
import io.agora.rtc.IRtcEngineEventHandler
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong

internal class ClassSessionManagerImpl(
    private val classRepository: ClassRepository,
    private val recordingRepository: RecordingRepository,
    private val musicRepository: ClassMusicRepository,
    private val videoPlayerManager: VideoPlayerManager,
    private val timerFactory: TimerFactory,
    private val classMusicManager: ClassMusicManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope
) : ClassSessionRepository {
    /**
     * All five readiness flags start false, and each is set by a different step, so observers see
     * readiness build up piece by piece.
     */
    private val state = MutableStateFlow(ClassReadyState(false, false, false, false, false))
    /**
     * Holds the ids registered by createPlayer and createVideoPlayer; startClass plays each one
     * and release checks them. Because it is a set, registering the same id twice keeps one entry.
     */
    private val loadedVideoPlayerIds = mutableSetOf<String>()

    /**
     * Stays null until a ClassDetail arrives in prepareClassSession; getSession throws while it is
     * null.
     */
    private var session: ClassSession? = null
    private lateinit var classIds: List<String>
    private var classTimer: TimerFlow? = null
    /**
     * The value -1 means no class has been prepared yet, and createClassRoom refuses to run on it.
     */
    private var classId: Int = -1

    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            // Setting the flag through update leaves the other readiness flags untouched.
            state.update { it.copy(rtcChannelJoined = true) }
        }

        override fun onLocalVideoStateChanged(
            localVideoState: Int,
            error: Int
        ) {
            super.onLocalVideoStateChanged(localVideoState, error)
            // 1: local video capturing
            if (localVideoState == 1) {
                state.update { it.copy(userRecordingEngineReady = true) }
            }
        }
    }

    /**
     * Built at construction and started together with the class timer; its elapsedMillis is the
     * duration reported when the class completes.
     */
    private val tickTimer =
        timerFactory.createTimer(
            type = TimerType.Countdown,
            intervalMillis = 1000,
            scope = externalScope
        )

    private val eventFlow =
        MutableSharedFlow<ClassProgressTick>(
            extraBufferCapacity = 20,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * The id is fixed, so repeated calls return the same player from getOrCreatePlayer and
     * register it only once.
     */
    override suspend fun createPlayer(): Result<ExoPlayer> {
        val playerId = "session_manager_class_video_player_id"
        loadedVideoPlayerIds.add(playerId)
        return Result.success(videoPlayerManager.getOrCreatePlayer(playerId))
    }

    /**
     * Needs a prepared session, because startClass reads the room id, user id and class duration
     * from it.
     */
    override suspend fun observeClassProgress(): Flow<Result<ClassProgressTick>> =
        withContext(ioDispatcher) {
            startClass()
        }

    override fun observeClassReadyState(): StateFlow<ClassReadyState> =
        state

    override fun getRtcEventHandler(): IRtcEngineEventHandler =
        rtcEventHandler

    /**
     * The room is created first, because its room id and credentials go into the session built
     * from the class detail.
     */
    override suspend fun prepareClassSession(
        classId: Int,
        roomId: Int,
        classIds: List<String>,
        withMusic: Boolean
    ): Result<ClassSession> =
        withContext(ioDispatcher) {
            this@ClassSessionManagerImpl.classId = classId
            this@ClassSessionManagerImpl.classIds = classIds

            var asyncClassRecordings = mutableListOf<Recording>()
            val userId = roomId.toString()

            // Create the room with agora service
            val classMetadata: ClassResponse = createClassRoom(userId)

            // Get class recordings and detail from api, returns when all complete
            merge(
                *classIds.map { recordingRepository.getRecording(it.toInt()) }.toTypedArray(),
                classRepository.getClassDetail(classId)
            )
                .collect { flowResult ->
                    flowResult.getOrNull()
                        ?.run {
                            // getOrNull drops failed results, so a missing class detail only shows
                            // up after collection, when getSession throws. Any payload that is
                            // neither detail nor recording aborts preparation.
                            when (this) {
                                is ClassDetail -> {
                                    // recordingId stays -1 until the user's recording starts in
                                    // startClass. The playlist is empty when the class has no
                                    // genre or the playlist fetch fails.
                                    session = ClassSession(
                                        classDetail = this,
                                        roomId = classMetadata.roomId,
                                        recordingId = -1,
                                        agoraCredentials = classMetadata.agoraCredentials,
                                        userId = userId,
                                        exerciseTimeStampIndex = 0,
                                        asyncRecordings = listOf(),
                                        musicPlaylist =
                                        musicGenreId
                                            ?.let { musicRepository.getGenrePlaylist(it) }
                                            ?.getOrNull()
                                            ?.trackList
                                            ?: listOf()
                                    )

                                    // Runs after session is assigned, because it reads the
                                    // playlist through getSession.
                                    prepareMusicForInitialPlayback(withMusic)
                                }

                                is Recording -> {
                                    asyncClassRecordings.add(this)
                                }

                                else -> error("Object type for starting session not supported")
                            }
                        }
                }

            // This runs after every merged flow has completed, so all recordings are kept whether
            // they arrived before or after the detail.
            session = session?.copy(asyncRecordings = asyncClassRecordings)
            Result.success(getSession())
        }

    /**
     * Timers, music and players are shut down first; then the backend recording is stopped and the
     * room is left, each call taking its first emission only.
     */
    override suspend fun getClassCompletedData(): Result<ClassCompletedData> {
        tickTimer.stop()

        classTimer?.stop()

        classMusicManager.cleanup()

        loadedVideoPlayerIds.clear()

        videoPlayerManager.cleanUpPlayers()

        val classRecording =
            classRepository.stopClassRecording(getSession().recordingId.toString())
                .first()

        classRepository.leaveClass(getSession().userId, getSession().roomId.toString())
            .first()

        // The list starts with the video-track URL of the user's recording, followed by every file
        // URL of each async recording. For example, one user video plus two async recordings with
        // two files each gives five URLs. getOrThrow and first throw if stopping failed or there
        // is no video track.
        return Result.success(
            ClassCompletedData(
                durationInMillis = tickTimer.elapsedMillis,
                recordingId = getSession().recordingId,
                highlightVideoUrlList =
                listOf(
                    classRecording.getOrThrow().recordings
                        .first { it.trackType == FileRecording.TrackType.VideoTrack }
                        .url,
                    *getSession().asyncRecordings
                        .flatMap { recording -> recording.recordings.map { it.url } }
                        .toTypedArray()
                )
            )
        )
    }

    override suspend fun createVideoPlayer(id: String): Result<ExoPlayer> =
        withContext(ioDispatcher) {
            loadedVideoPlayerIds.add(id)
            Result.success(videoPlayerManager.getOrCreatePlayer(id))
        }

    /**
     * Checks all registered player ids at once; the result may be false, and update keeps every
     * other flag.
     */
    override suspend fun release() {
        val ready = videoPlayerManager.areVideoPlayersReady(loadedVideoPlayerIds.toTypedArray())
        // Read-modify-write in one step: flags set meanwhile on other threads are not overwritten.
        state.update { it.copy(videoPlayersReady = ready) }
    }

    // Starts class timer and emits progress of exercise timestamps
    private suspend fun startClass(): Flow<Result<ClassProgressTick>> {
        // Must run before playback starts so the session carries the real recording id; a failed
        // start throws out of observeClassProgress.
        startUserRecordingAndUpdateSession()

        // Starts video playout
        loadedVideoPlayerIds.forEach {
            videoPlayerManager.playVideo(it)
        }

        classMusicManager.play()

        // A new Duration timer is created on each call, sized to the class length from the class
        // detail.
        classTimer =
            timerFactory.createTimer(
                type = TimerType.Duration(getSession().classDetail.durationInMillis),
                intervalMillis = 1000,
                scope = externalScope
            )

        classTimer?.start()
        tickTimer.start()

        // If the timer or its tick flow is null, a single failure result is emitted instead of
        // progress.
        return classTimer?.tickFlow
            ?.map { timerTicker ->
                Result.success(buildProgress(timerTicker))
            } ?: flowOf(Result.failure(ClassSessionFailure.FailedToStartClass))
    }

    // Builds ClassProgressTick using timer ticks
    private fun buildProgress(tick: TimerTick): ClassProgressTick {
        // Besides building the tick, this may advance the stored exercise index in session.
        val elapsedMillis = tick.elapsedTimeMillis
        // Complete once the Duration timer runs out (Finished); Stopped comes from ending the class, which is already under way.
        val isClassComplete = tick.state == TimerState.Finished
        val classDurationMillis = getSession().classDetail.durationInMillis

        return tick
            .let { timerTicker ->

                // Class complete percentage
                val classCompletePercent =
                    ((timerTicker.elapsedTimeMillis.toDouble() / classDurationMillis) * 100)
                        .roundToLong()

                // An empty timestamp list yields a tick with overall progress only and no exercise
                // fields.
                getSession().classDetail.exerciseTimestamps
                    .takeIf { it.isEmpty() }
                    ?.let { _ ->
                        ClassProgressTick(
                            hasTimestamps = false,
                            classCompletePercent = classCompletePercent,
                            isClassComplete = isClassComplete
                        )
                    }
                    ?: run {
                        val timestamps = getSession().classDetail.exerciseTimestamps

                        // Find the index for this timestamp
                        val eti = timestamps.indexOfLast { elapsedMillis >= it.timestampInMillis }
                            .coerceAtLeast(0)

                        // Start time of the current exercise in milliseconds
                        val currentTimeLeftMillis = timestamps[eti].timestampInMillis

                        // The next time stamp or end of class in milliseconds
                        val nextTimestampMillis =
                            if (eti < timestamps.size - 1) {
                                timestamps[eti + 1]
                                    .timestampInMillis
                            } else {
                                classDurationMillis
                            }

                        // The next timestamp minus the elapsed time equals time left in exercise
                        val exerciseTimeLeftInMillis = nextTimestampMillis - elapsedMillis

                        // The time duration of the exercise progress
                        val exerciseDurationInMillis =
                            nextTimestampMillis - currentTimeLeftMillis

                        // Percentage of time left in the current exercise progress in reverse
                        // order
                        val exercisePercentComplete =
                            abs(
                                ((exerciseTimeLeftInMillis.toDouble() / exerciseDurationInMillis) * 100)
                                    .roundToLong() - 100
                            )

                        // The stored index moves forward by at most one per tick, so the name
                        // follows it step by step rather than using eti.
                        val currentExercise = getSession().exerciseTimeStampIndex

                        val nextExercise =
                            timestamps.getOrNull(
                                currentExercise
                                    .plus(1)
                            )

                        // When the next exercise has started, the stored index is advanced and
                        // that exercise's name is returned; otherwise the name at the stored index
                        // is used.
                        val currentExerciseName =
                            nextExercise
                                ?.let {
                                    // If the elapsed time has reached the
                                    // start time of the next exercise we
                                    // increment the stored exercise
                                    // index
                                    elapsedMillis >= it.timestampInMillis
                                }
                                ?.takeIf { topTrue -> topTrue }
                                ?.let {
                                    // Update the stored index
                                    session =
                                        getSession().copy(exerciseTimeStampIndex = currentExercise.plus(1))

                                    nextExercise.exerciseName
                                }
                                ?: getSession().classDetail.exerciseTimestamps[currentExercise].exerciseName

                        ClassProgressTick(
                            hasTimestamps = true,
                            currentExerciseTimeLeftInMillis = exerciseTimeLeftInMillis,
                            currentExerciseProgress = exercisePercentComplete,
                            currentExerciseName = currentExerciseName,
                            classCompletePercent = classCompletePercent,
                            isClassComplete = isClassComplete
                        )
                    }
            }
    }

    /*
     * Create room with agora service and handle response
     */
    private suspend fun createClassRoom(userId: String): ClassResponse {
        // Throws IllegalStateException when no class id was set before the room is created.
        check(classId != -1) { "Class ID has not been set" }

        // Only the first emission is used. The started flag is set only on success, and getOrThrow
        // rethrows a failure, which aborts prepareClassSession.
        return classRepository
            .startClass(classId, userId)
            .first()
            .also { result ->
                if (result.isSuccess) {
                    state.update { it.copy(shredClassStarted = true) }
                }
            }
            .getOrThrow()
    }

    /**
     * session?.copy does nothing if no session exists, although getSession would already have
     * thrown in that case.
     */
    private suspend fun startUserRecordingAndUpdateSession() {
        val userRecordingId =
            classRepository
                .startClassRecording(getSession().roomId.toString(), getSession().userId)
                .first()
                .getOrThrow()
                .recordingId

        session = session?.copy(recordingId = userRecordingId)
    }

    /**
     * musicReady is set true even when music is not wanted, so readiness never waits on music in
     * that case.
     */
    private suspend fun prepareMusicForInitialPlayback(withMusic: Boolean) {
        // Only need to fetch tracks and prepare them if music
        // is required
        if (withMusic) {
            classMusicManager.preparePlayback(
                getSession().musicPlaylist.map { it.asset.url }.toTypedArray()
            )
        }

        state.update { it.copy(musicReady = true) }
    }

    /**
     * Every step after preparation reads the session through here, so calling any of them before a
     * class detail has loaded throws.
     */
    private fun getSession(): ClassSession =
        session ?: error("Must call prepare to have a valid session")
}
