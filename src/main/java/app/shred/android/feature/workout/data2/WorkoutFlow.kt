/*
 * Presents an untyped flow as WorkoutGroup results by collecting it through a new WorkoutCollector
 * on each collect call. The cast is unchecked.
 */
package app.shred.android.feature.workout.data2

import app.shred.model.tracking.WorkoutGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class WorkoutFlow(private val flow: Flow<Any?>) : Flow<Result<WorkoutGroup>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkoutGroup>>) {
        flow.collect(WorkoutCollector(collector) as FlowCollector<Any?>)
    }
}
