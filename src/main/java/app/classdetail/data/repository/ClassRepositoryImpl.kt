package app.classdetail.data.repository

import app.classdetail.model.ClassRepository
import app.profile.followers.recordingToDomainModel
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.classDetail.data.StartClassRequestBodyEntity
import app.shred.android.feature.classDetail.data.network.ClassApi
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
            // mapCatching turns an exception thrown by the domain mapper into a failed Result
            // instead of throwing in the collector. An already failed API Result passes through
            // unmapped.
            it.mapCatching {
                recordingToDomainModel(it)
            }
        }


    override fun startClass(
        classId: Int,
        userId: String
    ) = apiCallHandler.safeApiFlow {
        // Every start sends isLive = true, so this method cannot start a class that is not live.
        classApi.startClass(classId.toString(), userId, StartClassRequestBodyEntity(isLive = true))
    }.map {
        it.mapCatching {
            toClassDomain(it)
        }
    }

    override fun getAllClassRecordings(classId: Int) = apiCallHandler.safeApiFlow {
        classApi.getAllClassRecordings(classId.toString())
    }.map {
        it.mapCatching {
            // An empty recordings list maps to an empty list, which is still a success.
            it.recordings.map { toRecordingDomain(it) }
        }
    }

    override fun startClassRecording(
        roomId: String,
        userId: String
    ) = apiCallHandler.safeApiFlow {
        classApi.startClassRecording(roomId,userId)
    }.map {
        it.mapCatching {
            toRecordingDomain(it)
        }
    }

    override fun leaveClass(
        userId: String,
        roomId: String
    ) = apiCallHandler.safeApiFlow {
        // Both ids are Strings, so swapping userId and roomId would still compile. Keep this
        // argument order.
        classApi.leaveClass(userId,roomId)
    }.map {
        it.mapCatching {
            toClassDomain(it)
        }
    }

    override fun getClassDetail(roomId: Int) = apiCallHandler.safeApiFlow {
        classApi.getClassDetail(roomId = roomId.toString())
    }.map {
        it.mapCatching {
            toClassDetailDomain(it)
        }
    }
}
