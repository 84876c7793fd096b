/*
 * Wraps an upstream flow. Each call to collect collects that upstream through a new
 * CancelQuickCardioCollector, so the caller receives CancelWorkoutResponse results instead of
 * entity results.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.feature.workout.data.CancelWorkoutResponseEntity
import app.shred.model.tracking.CancelWorkoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelQuickCardioFlow(
    private val upstream: Flow<Result<CancelWorkoutResponseEntity>>,
) : Flow<Result<CancelWorkoutResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<CancelWorkoutResponse>>) {
        upstream.collect(CancelQuickCardioCollector(collector))
    }
}
