/*
 * Declares the Retrofit endpoints for class detail, live class rooms and class recordings, with
 * each path resolved against the Retrofit base URL. Each call is a suspend function that returns
 * the raw Response, so HTTP error statuses come back as values rather than exceptions, and callers
 * must check them. The ids form a chain: a class and user open a room, and that room id is then
 * used to leave or to start a recording. A recording id is then used to stop it.
 */
package app.shred.android.feature.classDetail.data.network

import app.shred.android.feature.classDetail.data.AllClassRecordingsResponseEntity
import app.shred.android.feature.classDetail.data.ClassDetailEntity
import app.shred.android.feature.classDetail.data.ClassRecordingResponseEntity
import app.shred.android.feature.classDetail.data.ClassResponseEntity
import app.shred.android.feature.classDetail.data.StartClassRequestBodyEntity
import app.shred.android.feature.recording.data.RecordingEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ClassApi {
    @GET("class/{classId}/recording")
    suspend fun getAllClassRecordings(
        @Path(value = "classId")
        classId: String
    ): Response<AllClassRecordingsResponseEntity>

    @GET("class/{classId}")
    suspend fun getClassDetail(
        @Path(value = "classId")
        classId: String
    ): Response<ClassDetailEntity>

    /**
     * Both ids fill the path, and the body is serialized from StartClassRequestBodyEntity by
     * whichever converter the Retrofit instance has.
     */
    @POST("class/{classId}/user/{userId}/room")
    suspend fun startClass(
        @Path(value = "classId")
        classId: String,
        @Path(value = "userId")
        userId: String,
        @Body
        requestBody: StartClassRequestBodyEntity
    ): Response<ClassResponseEntity>

    @POST("user/{userId}/room/{roomId}/leave")
    suspend fun leaveClass(
        @Path(value = "userId")
        userId: String,
        @Path(value = "roomId")
        roomId: String,
    ): Response<ClassResponseEntity>

    @POST("room/{roomId}/user/{userId}/recording")
    suspend fun startClassRecording(
        @Path(value = "roomId")
        roomId: String,
        @Path(value = "userId")
        userId: String,
    ): Response<ClassRecordingResponseEntity>

    /**
     * Unlike the other POST calls, this one returns the stopped recording itself as a
     * RecordingEntity.
     */
    @POST("recording/{recordingId}/stop")
    suspend fun stopClassRecording(
        @Path(value = "recordingId")
        recordingId: String
    ): Response<RecordingEntity>
}
