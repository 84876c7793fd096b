package app.recording

import kotlinx.coroutines.flow.Flow

interface RecordingRepository {
    /**
     * Publishing calls emit Result<Unit>, so only success or failure, no data.
     */
    fun publishRecording(id: Int): Flow<Result<Unit>>
    fun unPublishRecording(id: Int): Flow<Result<Unit>>
    fun getRecording(id: Int): Flow<Result<Recording>>
}
