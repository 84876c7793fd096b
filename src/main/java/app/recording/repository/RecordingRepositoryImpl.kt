/*
 * Wraps the recording API in flows of Result values. Each public method passes a suspend call to
 * safeApiFlow, sending the Int id as a string, and then maps the emitted Results through a private
 * flow extension. Fetched entities become domain Recording objects inside the Result.
 */
package app.recording.repository

import app.recording.Recording
import app.recording.RecordingRepository
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.recording.data.PublishRecordingBody
import app.shred.android.feature.recording.data.RecordingEntity
import app.shred.android.feature.recording.data.network.RecordingApi
import app.shred.android.util.recordingToDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingRepositoryImpl(
    private val apiCallHandler: SafeApiCaller,
    private val recordingApi: RecordingApi,
) : RecordingRepository {

    override fun publishRecording(id: Int): Flow<Result<Unit>> =
        apiCallHandler.safeApiFlow {
            recordingApi.publishRecording(
                recordingId = id.toString(),
                body = PublishRecordingBody(
                    published = true
                )
            )
        }.mapToUnitType()


    /**
     * Reuses the publishRecording endpoint with published set to false, so publishing and
     * unpublishing differ only in the body flag.
     */
    override fun unPublishRecording(id: Int): Flow<Result<Unit>> =
        apiCallHandler.safeApiFlow {
            recordingApi.publishRecording(
                recordingId = id.toString(),
                body = PublishRecordingBody(
                    published = false
                )
            )
        }.mapToUnitType()

    override fun getRecording(id: Int): Flow<Result<Recording>> =
        apiCallHandler.safeApiFlow {
            recordingApi.getRecording(id.toString())
        }.mapToRecordingModelType()


    /**
     * Builds a cold flow by hand that acts like map: nothing runs until collection, then each
     * upstream Result is re-emitted in order to the downstream collector.
     */
    private fun Flow<Result<RecordingEntity>>.mapToRecordingModelType(): Flow<Result<Recording>> {
        return object : Flow<Result<Recording>> {
            override suspend fun collect(collector: FlowCollector<Result<Recording>>) {
                this@mapToRecordingModelType.collect(object : FlowCollector<Result<RecordingEntity>> {
                    override suspend fun emit(value: Result<RecordingEntity>) {
                        // mapCatching passes a failure through unchanged and turns any exception
                        // from recordingToDomainModel into a failed Result instead of throwing it
                        // out of the flow.
                        collector.emit(value.mapCatching { it.recordingToDomainModel() })
                    }
                })
            }
        }
    }

    private fun Flow<Result<Unit>>.mapToUnitType(): Flow<Result<Unit>> {
        return object : Flow<Result<Unit>> {
            override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
                this@mapToUnitType.collect(object : FlowCollector<Result<Unit>> {
                    override suspend fun emit(value: Result<Unit>) {
                        // The value is the same Unit, so a success stays a success and a failure
                        // passes through unchanged.
                        collector.emit(value.mapCatching { it as Unit })
                    }
                })
            }
        }
    }
}
