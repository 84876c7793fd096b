/*
 * Maps each upstream QuickWorkoutResponseEntity result to a QuickWorkoutInfo result and forwards
 * it to the wrapped collector, one per item.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.feature.workout.data.QuickWorkoutResponseEntity
import app.shred.model.tracking.QuickWorkoutInfo
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class QuickCardioCollector(
    private val collector: FlowCollector<Result<QuickWorkoutInfo>>,
) : FlowCollector<Result<QuickWorkoutResponseEntity>> {
    override suspend fun emit(result: Result<QuickWorkoutResponseEntity>) {
        result
            .mapCatching { it.toDomainModel() }
            .also { collector.emit(it) }
    }
}
