/*
 * Wraps a flow of raw API results so that collecting it passes each value through
 * SetWorkoutPathNumberCollector, yielding Result<Unit> values.
 */
package app.shred.feature.workoutpath.data

import app.shred.android.data.api.response.v2.BaseResponseV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetWorkoutPathNumberFlow(
    private val flow: Flow<Result<BaseResponseV2<*>>>,
) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) =
        flow.collect(SetWorkoutPathNumberCollector(collector))
}
