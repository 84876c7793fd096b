package app.classdetail.model

import app.recording.Recording
import kotlinx.coroutines.flow.Flow

/**
 * Every call yields a Flow of Result, so callers can handle failures as values.
 */
interface ClassRepository {
    fun getClassDetail(classId: Int): Flow<Result<ClassDetail>>
    fun getClassList(roomId: Int): Flow<Result<List<ClassRecordingResponse>>>
    fun getClassRecording(roomName: String, classId: String): Flow<Result<ClassRecordingResponse>>
    fun getRecordingDetail(classId: String): Flow<Result<Recording>>
    fun getRoomDetail(classId: Int,role:String): Flow<Result<ClassResponse>>
    fun getRoomByName(roomName: String, role: String): Flow<Result<ClassResponse>>
}
