package app.recording

import kotlinx.coroutines.flow.Flow

interface RecordingRepository {
    /**
     * Track observers emit Result<Unit>, so only success or failure, no data.
     */
    fun observeAudioTracks(classId: Int): Flow<Result<Unit>>
    fun observeVideoTracks(classId: Int): Flow<Result<Unit>>
    fun observeRecordings(userId: Int): Flow<Result<Recording?>>
}
