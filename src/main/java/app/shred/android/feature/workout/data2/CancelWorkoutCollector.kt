/*
 * Converts each upstream cancel-response entity result into a domain CancelWorkoutResponse result
 * for the downstream collector. Unlike the quick variants, it also rejects a mapped response whose
 * success flag is false. Upstream failures are forwarded unchanged.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.feature.workout.data.CancelWorkoutResponseEntity
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.model.tracking.CancelWorkoutResponse
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class CancelWorkoutCollector(
    private val downstream: FlowCollector<Result<CancelWorkoutResponse>>,
) : FlowCollector<Result<CancelWorkoutResponseEntity>> {
    override suspend fun emit(value: Result<CancelWorkoutResponseEntity>) =
        downstream.emit(
            value.fold(
                onSuccess = { cancelWorkoutResponseEntity ->
                    runCatching {
                        cancelWorkoutResponseEntity.toDomainModel().let { cancelWorkoutResponse ->
                            if (cancelWorkoutResponse.success) {
                                cancelWorkoutResponse
                            } else {
                                throw WorkoutDataFailure.FailedToUpdateWorkout
                            }
                        }
                    }
                },
                onFailure = { f -> Result.failure(f) },
            ),
        )
}
