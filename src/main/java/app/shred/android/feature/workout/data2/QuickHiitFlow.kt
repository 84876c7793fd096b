/*
 * Wraps an untyped flow so that each collect call passes its items through a fresh
 * QuickHiitCollector. The unchecked cast needs upstream Result values of
 * QuickWorkoutResponseEntity.
 */
package app.shred.android.feature.workout.data2

import app.shred.model.tracking.QuickWorkoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class QuickHiitFlow(private val flow: Flow<Any?>) :
    Flow<Result<QuickWorkoutInfo>> {
    override suspend fun collect(collector: FlowCollector<Result<QuickWorkoutInfo>>) {
        flow.collect(QuickHiitCollector(collector) as FlowCollector<Any?>)
    }
}
