/*
 * Presents an untyped flow as WorkoutDetail results by collecting it through a new
 * EquipmentWorkoutCollector on each collect call. The unchecked cast assumes that upstream emits
 * matching Result values.
 */
package app.shred.android.feature.workout.data2

import app.shred.model.tracking.WorkoutDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class EquipmentWorkoutFlow(private val flow: Flow<Any?>) :
    Flow<Result<WorkoutDetail>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkoutDetail>>) {
        flow.collect(EquipmentWorkoutCollector(collector) as FlowCollector<Any?>)
    }
}
