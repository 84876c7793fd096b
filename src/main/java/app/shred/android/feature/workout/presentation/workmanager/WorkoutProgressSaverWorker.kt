package app.shred.android.feature.workout.presentation.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.logging.Timber
import app.shred.model.tracking.WorkoutRepository
import app.shred.android.feature.workout.domain.CardioWorkoutParams
import app.shred.android.feature.workout.domain.HiitWorkoutParams
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.ui.workout2.WorkoutView
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WorkoutProgressSaverWorker(
    private val errorLoggerService: WorkoutView, // Generic error logging interface
    private val workoutRepository: WorkoutRepository, // Repository for workout data
    context: Context, // Android context
    workerParams: WorkerParameters)// Parameters passed to the worker
    : CoroutineWorker(context, workerParams) {

    // Enum to define different types of workout savers
    enum class SaverType {
        /**
         * Callers pass ordinal() as SAVER_TYPE, so reordering these entries changes what queued
         * work runs as.
         */
        WORKOUT_SAVER,
        HIIT_SAVER,
        CARDIO_SAVER;

        companion object
    }

    // Constant keys for input data
    companion object {
        const val SAVER_TYPE = "SAVER_TYPE"
        const val WORKOUT_PARAMS = "WORKOUT_PARAMS"
    }

    // Maps an ordinal value to its SaverType
    private val Int.saverType: SaverType
        get() {
            // A missing SAVER_TYPE reads as -1 and throws here, failing the work.
            return when {
                this == SaverType.WORKOUT_SAVER.ordinal -> SaverType.WORKOUT_SAVER
                this == SaverType.HIIT_SAVER.ordinal -> SaverType.HIIT_SAVER
                this == SaverType.CARDIO_SAVER.ordinal -> SaverType.CARDIO_SAVER
                else -> throw IllegalArgumentException("Ordinal value of $this not supported")
            }
        }

    private fun Data.getParams(): String? {
        return this.getString(WORKOUT_PARAMS)
    }

    // CoroutineWorker's override method for executing the work
    override suspend fun doWork(): Result {
        // Determine the saver type from the input data
        val saverType = inputData
            .getInt(SAVER_TYPE, -1)
            .saverType

        // Get workout parameters from input data
        // if the WorkoutParams are null, throw an illegal argument exception
        val workoutParams = inputData.getParams() ?: throw IllegalArgumentException("WorkoutParams were not passed in correctly")

        // Stays null if the flow completes without emitting, which then falls back to a failure
        // result.
        var result: Result? = null
        Timber.debug("Doing work with $saverType")

        // Execute work based on the SaverType
        when (saverType) {
            // collect suspends until the flow completes. Each emission overwrites result, so the
            // last one decides the outcome. Malformed JSON throws from decodeFromString rather
            // than returning a failure.
            SaverType.WORKOUT_SAVER -> workoutRepository
                .observeWorkoutInfo(Json.decodeFromString<WorkoutParams>(workoutParams))
                .collect {
                    if (it.isSuccess) result = successResult()
                    if (it.isFailure) result = failureResult(workoutParams = workoutParams)
                }
            SaverType.HIIT_SAVER -> workoutRepository
                .observeHiitSession(Json.decodeFromString<HiitWorkoutParams>(workoutParams))
                .collect{
                    if (it.isSuccess) result = successResult()
                    if (it.isFailure) result = failureResult(workoutParams = workoutParams)
                }
            SaverType.CARDIO_SAVER -> workoutRepository
                .observeCardioPlan(Json.decodeFromString<CardioWorkoutParams>(workoutParams))
                .collect {
                    if (it.isSuccess) result = successResult()
                    if (it.isFailure) result = failureResult(workoutParams = workoutParams)
                }
        }

        // Return the appropriate result based on the work outcome
        return result ?: failureResult(workoutParams)
    }

    // Method to handle successful work execution
    private fun successResult(): Result {
        Timber.debug("Workout Progress Saver Work success")
        return Result.success()
    }

    // Method to handle failed work execution
    private fun failureResult(workoutParams: String) : Result {
        Timber.debug("Workout Progress Saver Work failed using params = $workoutParams")
        // The raw params JSON is passed as the message. This runs on every failing emission, not
        // just once.
        errorLoggerService.showError(Throwable(message = "Workout Progress Saver failed"), errorMessage = workoutParams)
        // Failure is reported as retry, so WorkManager reschedules the work with its backoff
        // instead of dropping it.
        return Result.retry()
    }
}
