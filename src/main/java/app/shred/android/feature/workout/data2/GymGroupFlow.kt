/*
 * Exposes an untyped flow as group-option results by collecting it through a new GymGroupCollector
 * on each collect call. The cast is unchecked, so upstream must emit gym response results.
 */
package app.shred.android.feature.workout.data2

import app.shred.model.tracking.CustomWorkoutGroupOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class GymGroupFlow(private val flow: Flow<Any?>) : Flow<Result<CustomWorkoutGroupOptions>> {
    override suspend fun collect(collector: FlowCollector<Result<CustomWorkoutGroupOptions>>) {
        flow.collect(GymGroupCollector(collector) as FlowCollector<Any?>)
    }
}
