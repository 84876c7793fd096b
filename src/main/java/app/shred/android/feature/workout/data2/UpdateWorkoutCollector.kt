/*
 * Converts each upstream base-response result into a WorkoutInfo result for the downstream
 * collector, taking the payload from the response wrapper. Upstream failures are forwarded
 * unchanged.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.android.feature.workout.data.WorkoutResponseEntity
import app.shred.model.tracking.WorkoutInfo
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateWorkoutCollector(
    private val downstream: FlowCollector<Result<WorkoutInfo>>,
) : FlowCollector<Result<BaseResponseV2<WorkoutResponseEntity>>> {
    override suspend fun emit(value: Result<BaseResponseV2<WorkoutResponseEntity>>) =
        downstream.emit(
            value.fold(
                onSuccess = { baseResponse ->
                    runCatching {
                        (
                            baseResponse.response?.toDomainModel() ?: run {
                                // A null payload fails with FailedToUpdateWorkout, whereas the
                                // start collector uses FailedToStartWorkout. As in that collector,
                                // the response code is not checked, so only a missing payload or a
                                // mapping exception produces a failure.
                                throw WorkoutDataFailure.FailedToUpdateWorkout
                            }
                        )
                    }
                },
                onFailure = { f -> Result.failure(f) },
            ),
        )
}
