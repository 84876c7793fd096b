/*
 * Wraps an upstream flow. Each collect call runs the upstream through a new
 * UpdateWorkoutCollector, so collectors receive WorkoutInfo results extracted from the base
 * responses.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.WorkoutResponseEntity
import app.shred.model.tracking.WorkoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateWorkoutFlow(
    private val upstream: Flow<Result<BaseResponseV2<WorkoutResponseEntity>>>,
) : Flow<Result<WorkoutInfo>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkoutInfo>>) {
        upstream.collect(UpdateWorkoutCollector(collector))
    }
}
