/*
 * Wraps an upstream flow. Each collect call runs the upstream through a new
 * UpdateQuickHiitCollector, so collectors get QuickWorkoutInfo results rather than entity results.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.feature.workout.data.QuickWorkoutResponseEntity
import app.shred.model.tracking.QuickWorkoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateQuickHiitFlow(
    private val upstream: Flow<Result<QuickWorkoutResponseEntity>>,
) : Flow<Result<QuickWorkoutInfo>> {
    override suspend fun collect(collector: FlowCollector<Result<QuickWorkoutInfo>>) {
        upstream.collect(UpdateQuickHiitCollector(collector))
    }
}
