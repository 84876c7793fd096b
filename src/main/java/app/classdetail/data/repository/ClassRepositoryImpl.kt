/*
 * Implements ClassRepository by turning each ClassApi call into a flow of results holding domain
 * models. Every method runs its request inside apiCallHandler.safeApiFlow, then maps each emitted
 * Result with mapCatching. An exception thrown during conversion becomes a failure instead of
 * escaping the flow, and failures from the call pass through unchanged. The repository keeps no
 * state of its own, and integer class ids are sent to the API as strings.
 */
package app.classdetail.data.repository

import app.classdetail.model.ClassRepository
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.classDetail.data.StartClassRequestBodyEntity
import app.shred.android.feature.classDetail.data.network.ClassApi
import app.shred.android.util.recordingToDomainModel
import app.shred.android.util.toClassDetailDomain
import app.shred.android.util.toClassDomain
import app.shred.android.util.toRecordingDomain
import kotlinx.coroutines.flow.map

class ClassRepositoryImpl(
    private val apiCallHandler: SafeApiCaller,
    private val classApi: ClassApi
) : ClassRepository {
    override fun stopClassRecording(recordingId: String) =
        apiCallHandler.safeApiFlow {
            classApi.stopClassRecording(
                recordingId
            )
        } .map {
            it.mapCatching {
                it.recordingToDomainModel()
            }
        }


    override fun startClass(
        classId: Int,
        userId: String
    ) = apiCallHandler.safeApiFlow {
        // Every start asks the server to record, so this method cannot start a class without recording.
        classApi.startClass(classId.toString(), userId, StartClassRequestBodyEntity(startRecording = true))
    }.map {
        it.mapCatching {
            it.toClassDomain()
        }
    }

    override fun getAllClassRecordings(classId: Int) = apiCallHandler.safeApiFlow {
        classApi.getAllClassRecordings(classId.toString())
    }.map {
        it.mapCatching {
            // Each recording in the response list is converted in server order, so an empty list
            // gives an empty successful result.
            it.recordings.map { it.toRecordingDomain() }
        }
    }

    override fun startClassRecording(
        roomId: String,
        userId: String
    ) = apiCallHandler.safeApiFlow {
        // The room id goes first here, but leaveClass takes the user id first, and each method
        // forwards its arguments to ClassApi in the order received.
        classApi.startClassRecording(roomId,userId)
    }.map {
        it.mapCatching {
            it.toRecordingDomain()
        }
    }

    override fun leaveClass(
        userId: String,
        roomId: String
    ) = apiCallHandler.safeApiFlow {
        classApi.leaveClass(userId,roomId)
    }.map {
        it.mapCatching {
            it.toClassDomain()
        }
    }

    override fun getClassDetail(classId: Int) = apiCallHandler.safeApiFlow {
        classApi.getClassDetail(classId = classId.toString())
    }.map {
        it.mapCatching {
            it.toClassDetailDomain()
        }
    }
}
