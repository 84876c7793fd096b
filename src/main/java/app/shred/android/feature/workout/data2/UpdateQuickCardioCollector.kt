/*
 * Converts each upstream quick-workout entity result into a domain QuickWorkoutInfo result and
 * forwards it downstream, once per emission. Upstream failures are forwarded as they are.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.feature.workout.data.QuickWorkoutResponseEntity
import app.shred.model.tracking.QuickWorkoutInfo
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateQuickCardioCollector(
    private val downstream: FlowCollector<Result<QuickWorkoutInfo>>,
) : FlowCollector<Result<QuickWorkoutResponseEntity>> {
    override suspend fun emit(value: Result<QuickWorkoutResponseEntity>) =
        downstream.emit(
            value.fold(
                onSuccess = { quickWorkoutResponseEntity ->
                    runCatching { quickWorkoutResponseEntity.toDomainModel() }
                },
                onFailure = { f -> Result.failure(f) },
            ),
        )
}
