/*
 * Reduces each upstream base-response result to a Boolean result for the downstream collector.
 * Upstream failures are forwarded unchanged.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.WorkoutDataFailure
import kotlinx.coroutines.flow.FlowCollector

class CompleteWorkoutCollector(
    private val downstream: FlowCollector<Result<Boolean>>,
) : FlowCollector<Result<BaseResponseV2<*>>> {
    override suspend fun emit(value: Result<BaseResponseV2<*>>) =
        downstream.emit(
            value.fold(
                onSuccess = { baseResponse ->
                    runCatching {
                        // Only the exact code 200 yields success(true). Any other code, for
                        // example 201 or 500, becomes failure(FailedToUpdateWorkout), so
                        // success(false) is never emitted.
                        if (baseResponse.code == 200) {
                            true
                        } else {
                            throw WorkoutDataFailure.FailedToUpdateWorkout
                        }
                    }
                },
                onFailure = { f -> Result.failure(f) },
            ),
        )
}
