/*
 * Retrofit service for recording resources: two suspend GETs fetch a recording and its status, and
 * a PUT publishes one. All three are keyed by the same path id and return the raw Response, so
 * callers check the HTTP status themselves.
 */
package app.shred.android.feature.recording.data.network

import app.shred.android.feature.recording.data.PublishRecordingBody
import app.shred.android.feature.recording.data.RecordingEntity
import app.shred.android.feature.recording.data.RecordingStatusEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface RecordingApi {
    @GET("recording/{recording_id}")
    suspend fun getRecording(@Path("recording_id")recordingId: String): Response<RecordingEntity>

    @GET("recording/{recording_id}/status")
    suspend fun getRecordingStatus(@Path("recording_id")recordingId: String): Response<RecordingStatusEntity>

    /**
     * Response<Unit> carries only the status and headers, with no parsed body.
     */
    @PUT("recording/{recording_id}")
    suspend fun publishRecording(
        @Path("recording_id") recordingId: String,
        @Body body: PublishRecordingBody
    ): Response<Unit>
}
