/*
 * Converts each upstream base-response result into a WorkoutInfo result for the downstream
 * collector, using the payload inside the response wrapper. Upstream failures pass through
 * unchanged.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.android.feature.workout.data.WorkoutResponseEntity
import app.shred.model.tracking.WorkoutInfo
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class StartWorkoutCollector(
    private val downstream: FlowCollector<Result<WorkoutInfo>>,
) : FlowCollector<Result<BaseResponseV2<WorkoutResponseEntity>>> {
    override suspend fun emit(value: Result<BaseResponseV2<WorkoutResponseEntity>>) {
        return downstream.emit(
            value.fold(
                onSuccess = { baseResponse ->
                    runCatching {
                        baseResponse
                            .response
                            ?.toDomainModel()
                            ?: throw WorkoutDataFailure.FailedToStartWorkout
                    }
                },
                onFailure = { failure -> Result.failure(failure) },
            ),
        )
    }
}
