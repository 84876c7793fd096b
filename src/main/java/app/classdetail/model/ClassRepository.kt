/*
 * Declares the repository for class detail, recordings and room membership; every call returns a
 * Flow of Result, so a failure arrives as a value.
 */
package app.classdetail.model

import app.recording.Recording
import kotlinx.coroutines.flow.Flow

interface ClassRepository {
    fun getClassDetail(classId: Int): Flow<Result<ClassDetail>>
    fun getAllClassRecordings(classId: Int): Flow<Result<List<ClassRecordingResponse>>>
    /**
     * Room, user and recording ids here are Strings, unlike the Int ids in the responses.
     */
    fun startClassRecording(roomId: String, userId: String): Flow<Result<ClassRecordingResponse>>
    fun stopClassRecording(recordingId: String): Flow<Result<Recording>>
    fun startClass(classId: Int, userId: String): Flow<Result<ClassResponse>>
    fun leaveClass(userId: String, roomId: String): Flow<Result<ClassResponse>>
}
