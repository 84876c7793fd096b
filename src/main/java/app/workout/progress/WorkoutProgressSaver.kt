/*
 * Starts and cancels background saving of workout progress through WorkManager. Each of the three
 * start methods logs its params, serializes them to JSON and passes them with a matching SaverType
 * to enqueue. They become the input of a WorkoutProgressSaverWorker request. All requests share
 * one unique work name, so only one save is queued at a time, and cancel stops it by that name.
 */
package app.workout.progress

import app.logging.Timber
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.shred.android.feature.workout.domain.CardioWorkoutParams
import app.shred.android.feature.workout.domain.HiitWorkoutParams
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.presentation.workmanager.WorkoutProgressSaverWorker
import app.shred.model.tracking.WorkoutStarter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit

class WorkoutProgressSaver(private val workManager: WorkManager) : WorkoutStarter {
    /**
     * Used by enqueue and cancel as the unique work name, not as a work tag.
     */
    private val workTag: String = "WORKOUT_PROGRESS_SAVER_TAG"
    override fun startHiit(hiitWorkoutParams: HiitWorkoutParams) {
        Timber.debug("Fired off $hiitWorkoutParams")
        // The params type must be serializable by kotlinx.serialization for this encoding to work,
        // and the other two starters follow the same shape.
        enqueue(
            buildSaverData(
                WorkoutProgressSaverWorker.SaverType.HIIT_SAVER, Json.encodeToString(
                    hiitWorkoutParams
                )
            )
        )
    }

    override fun startCardio(cardioWorkoutParams: CardioWorkoutParams) {
        Timber.debug("Fired off $cardioWorkoutParams")
        enqueue(
            buildSaverData(
                WorkoutProgressSaverWorker.SaverType.CARDIO_SAVER, Json.encodeToString(
                    cardioWorkoutParams
                )
            )
        )
    }

    override fun start(workoutParams: WorkoutParams) {
        Timber.debug("Fired off $workoutParams")
        enqueue(
            buildSaverData(
                WorkoutProgressSaverWorker.SaverType.WORKOUT_SAVER, Json.encodeToString(
                    workoutParams
                )
            )
        )
    }

    override fun cancel() {
        workManager.cancelUniqueWork(workTag)
    }

    fun enqueue(data: Data) {
        // Retries back off exponentially from a 10 second base.
        val r = OneTimeWorkRequestBuilder<WorkoutProgressSaverWorker>().also {
            it.setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10_000L, TimeUnit.MILLISECONDS
            )
            it.setInputData(data)
        }.build()

        // REPLACE cancels any unfinished work under this name before the new request runs, so a
        // newer start supersedes an older one.
        workManager.enqueueUniqueWork(workTag, ExistingWorkPolicy.REPLACE, r).result
    }
}

/** The worker's input: the saver type by ordinal and the params as JSON, under the keys the worker reads. */
private fun buildSaverData(saverType: WorkoutProgressSaverWorker.SaverType, workoutParams: String): Data = workDataOf(
    WorkoutProgressSaverWorker.SAVER_TYPE to saverType.ordinal,
    WorkoutProgressSaverWorker.WORKOUT_PARAMS to workoutParams,
)
