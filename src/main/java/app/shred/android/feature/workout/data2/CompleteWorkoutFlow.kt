/*
 * Wraps an upstream flow. Each collect call runs the upstream through a new
 * CompleteWorkoutCollector, which turns base responses into Boolean results.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompleteWorkoutFlow(
    private val upstream: Flow<Result<BaseResponseV2<*>>>,
) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        upstream.collect(CompleteWorkoutCollector(collector))
    }
}
