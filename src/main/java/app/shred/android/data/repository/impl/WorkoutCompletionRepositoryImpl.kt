/*
 * Sends base, shred and cardio completion reports to the completion API, each as a Completable
 * built from the API's Observable. Every request copies the circuit, exercise and set positions,
 * the old-style status and the interrupted flag from WorkoutProgress. It also stamps lastChangedAt
 * with the current Unix time in seconds. Shred and cardio reports share one request type and
 * endpoint, and differ only in their duration and completion flag. Only the base report computes
 * lastPathWorkoutNumber from the stored path and preferences, and only it saves the returned
 * progress id into preferences.
 */
package app.shred.android.data.repository.impl

import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import app.shred.android.data.api.request.CompleteBaseWorkoutRequest
import app.shred.android.data.api.request.CompleteShredWorkoutRequest
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.CompleteWorkoutResponse
import app.shred.android.data.dao.WorkoutDao
import app.shred.android.data.dao.WorkoutPathDao
import app.shred.android.data.entity.WorkoutPath
import app.shred.android.data.entity.hasSimilarMuscleGroup
import app.shred.android.data.repository.WorkoutCompletionRepository
import app.shred.android.model.WorkoutProgress
import app.shred.android.preferences.PreferenceStore
import app.shred.android.service.logging.ErrorLoggerService
import app.shred.network.api.WorkoutCompletionApi

import io.reactivex.Completable
import io.reactivex.functions.Consumer

import java.util.Calendar

class WorkoutCompletionRepositoryImpl(
    private val workoutProgressApi: WorkoutCompletionApi,
    private val workoutPathDao: WorkoutPathDao,
    private val workoutDao: WorkoutDao,
    private val shredAppSettings: PreferenceStore,
    private val errorLoggerService: ErrorLoggerService
) : WorkoutCompletionRepository {

    override fun completeBaseWorkout(
        workoutProgress: WorkoutProgress,
        workoutId: Int,
        updateWorkout: Boolean,
        isInterrupted: Boolean
    ): Completable {
        // Stays 0 when no workout path is stored, and the request then carries that 0.
        var lastPathWorkoutNumber = 0
        // Starts from the progress's own conversion; the assignments below then set these fields
        // explicitly.
        val request: CompleteBaseWorkoutRequest = workoutProgress.toCompleteWorkoutRequest()
        request.workoutId = workoutId
        request.circuitIndex = workoutProgress.circuitIndex
        request.exerciseIndex = workoutProgress.circuitExerciseIndex
        request.setIndex = workoutProgress.setIndex
        // Base duration in minutes; the shred and cardio reports send the muscle and cardio
        // durations instead.
        request.duration = workoutProgress.baseWorkoutDurationInMinutes
        request.workoutStatusOldEntity =
            WorkoutStatusOldEntity.toApiWorkoutStatus(workoutProgress.workoutStatusOld)
        // The base report carries the cardio completion flag as well as its own completed flag.
        request.completedCardioShred = workoutProgress.isCardioWorkoutCompleted
        request.completed = workoutProgress.isBaseWorkoutCompleted
        request.isInterrupted = isInterrupted
        // Read before any change; this preference value is what the stored path's number is
        // compared against.
        val lastWorkoutNumberWithoutUpdate: Int = shredAppSettings.lastPathWorkoutNumber

        // With no stored path, the whole lookup, including the logging, is skipped.
        val workoutPath: WorkoutPath? = workoutPathDao.getWorkoutPath()
        if (workoutPath != null) {
            lastPathWorkoutNumber = workoutPath.workoutNumber
            // Logs both numbers before the comparison below rewrites lastPathWorkoutNumber.
            errorLoggerService.logWorkoutNumbers(lastWorkoutNumberWithoutUpdate, lastPathWorkoutNumber)
            // Example: if the stored path is at 5 and the preference holds 5 or more, the number
            // resets to 1. If the preference holds 3, the number becomes the preference's
            // nextWorkoutNumber instead.
            if (lastPathWorkoutNumber <= lastWorkoutNumberWithoutUpdate) {
                lastPathWorkoutNumber = 1
            } else {
                lastPathWorkoutNumber = shredAppSettings.nextWorkoutNumber
            }

            // Looks up the path entry at the chosen number so its workout can be compared with the
            // one being completed.
            val nextWorkoutPath: WorkoutPath =
                workoutPathDao.getWorkoutPathById(lastPathWorkoutNumber)
            // Muscle splits are compared only when the next path workout differs from this one.
            if (workoutId != nextWorkoutPath.workoutId) {
                val nextSplits =
                    workoutDao.getMuscleSplits(nextWorkoutPath.workoutId)
                val currentSplits =
                    workoutDao.getMuscleSplits(workoutId);
                val hasSameSplit = hasSimilarMuscleGroup(
                    currentSplits,
                    nextSplits
                )
            }
        }

        // Ends up as 0, 1 or the preference's next number, according to the branches above.
        request.lastPathWorkoutNumber = lastPathWorkoutNumber

        // Whole seconds since the Unix epoch; the integer division drops milliseconds, so
        // 12,345,678 ms becomes 12,345.
        val currentTS: Long =
            Calendar.getInstance().timeInMillis / 1000
        // Sent as a decimal string, not as a number.
        request.lastChangedAt = currentTS.toString()

        // fromObservable ignores emitted values and keeps only completion or error, so the
        // doOnNext below is the one place the response is read.
        return Completable.fromObservable(
            workoutProgressApi.completeBaseWorkout(request, updateWorkout)
                .doOnNext(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        val responseBodyBaseResponse = o as BaseResponse<*>
                        // Falls back to 0 when the payload or its progressId is null.
                        workoutProgress.progressId = (
                            if (responseBodyBaseResponse.response != null && (responseBodyBaseResponse.response as CompleteWorkoutResponse).progressId != null) (responseBodyBaseResponse.response as CompleteWorkoutResponse).progressId!! else 0
                        )
                        // Persisting here is what keeps the new progress id, because the
                        // Completable itself discards the response.
                        shredAppSettings.saveWorkoutProgress(workoutProgress)
                    }
                })
        )

    }

    override fun completeShredWorkout(
        workoutProgress: WorkoutProgress, workoutId: Int, shredId: Int, isUpdate: Boolean,
        isInterrupted: Boolean
    ): Completable {
        // Built from scratch rather than from the progress's conversion, so only the fields set
        // below come from workoutProgress.
        val request =
            CompleteShredWorkoutRequest()
        request.workoutId = workoutId
        request.shredId = shredId
        // Muscle duration in minutes; the cardio report sends its own duration through the same
        // request type.
        request.duration = workoutProgress.muscleWorkoutDurationInMinutes
        request.circuitIndex =
            workoutProgress.circuitIndex
        request.exerciseIndex =
            workoutProgress.circuitExerciseIndex
        request.setIndex = workoutProgress.setIndex
        request.workoutStatusOldEntity =
            WorkoutStatusOldEntity.toApiWorkoutStatus(
                workoutProgress.workoutStatusOld
            )
        // Only the muscle flag is set here; completedCardioShred is left as the new request has
        // it.
        request.completedMuscleShred =
            workoutProgress.isMuscleWorkoutCompleted
        request.isInterrupted = isInterrupted
        val currentTS: Long =
            Calendar.getInstance().timeInMillis / 1000
        request.lastChangedAt = currentTS.toString()
        // Has no doOnNext, so nothing from the response, including any progress id, is stored.
        return Completable.fromObservable(
            workoutProgressApi.completeShredWorkout(
                request,
                isUpdate
            )
        )
    }

    override fun completeCardioWorkout(
        workoutProgress: WorkoutProgress,
        workoutId: Int,
        shredId: Int,
        isUpdate: Boolean,
        isInterrupted: Boolean
    ): Completable {
        val request =
            CompleteShredWorkoutRequest()
        request.workoutId = workoutId
        request.shredId = shredId
        // Cardio duration in minutes, in place of the muscle duration the shred report sends.
        request.duration = workoutProgress.cardioWorkoutDurationInMinutes
        request.circuitIndex = workoutProgress.circuitIndex
        request.exerciseIndex = workoutProgress.circuitExerciseIndex
        request.setIndex = workoutProgress.setIndex
        request
            .workoutStatusOldEntity =
            WorkoutStatusOldEntity.toApiWorkoutStatus(workoutProgress.workoutStatusOld)
        // Only the cardio flag is set here; completedMuscleShred is left as the new request has
        // it.
        request.completedCardioShred = workoutProgress.isCardioWorkoutCompleted
        request.isInterrupted = isInterrupted
        val currentTS: Long =
            Calendar.getInstance().timeInMillis / 1000
        request.lastChangedAt = currentTS.toString()
        // Calls the same completeShredWorkout endpoint as the shred report; only the flag and
        // duration set above differ between the two.
        return Completable.fromObservable(
            workoutProgressApi.completeShredWorkout(
                request,
                isUpdate
            )
        )
    }
}
