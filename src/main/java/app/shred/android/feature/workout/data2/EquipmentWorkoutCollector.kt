/*
 * Turns each upstream quick-workout response result into a WorkoutDetail result and forwards it to
 * the wrapped collector, emitting once per upstream item.
 */
package app.shred.android.feature.workout.data2

import app.shred.model.tracking.workoutDetailToDomainModel
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.feature.workout.data.QuickWorkoutResponse
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.model.tracking.WorkoutDetail
import kotlinx.coroutines.flow.FlowCollector

/** Fails with FailedToGetWorkout when either the response or its workout detail is missing. */
class EquipmentWorkoutCollector(
    private val collector: FlowCollector<Result<WorkoutDetail>>,
) : FlowCollector<Result<BaseResponse<QuickWorkoutResponse>>> {
    override suspend fun emit(result: Result<BaseResponse<QuickWorkoutResponse>>) {
        result
            .mapCatching {
                val response = it.response
                    ?: throw WorkoutDataFailure.FailedToGetWorkout
                val body = response
                // A response that is present but has a null shred field fails with the same error
                // as a missing response, so downstream cannot tell the two cases apart. Upstream
                // failures skip this block and pass through unchanged.
                body.shred?.workoutDetailToDomainModel()
                    ?: throw WorkoutDataFailure.FailedToGetWorkout
            }
            .also { collector.emit(it) }
    }
}
