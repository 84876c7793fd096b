/*
 * Converts each upstream cancel-response entity result into a domain CancelWorkoutResponse result
 * and forwards it downstream, once per emission. Upstream failures are passed on without change.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.feature.workout.data.CancelWorkoutResponseEntity
import app.shred.model.tracking.CancelWorkoutResponse
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class CancelQuickHiitCollector(
    private val downstream: FlowCollector<Result<CancelWorkoutResponse>>,
) : FlowCollector<Result<CancelWorkoutResponseEntity>> {
    override suspend fun emit(value: Result<CancelWorkoutResponseEntity>) {
        return downstream.emit(
            value.fold(
                onSuccess = { cancelQuickHiitResponseEntity ->
                    runCatching { cancelQuickHiitResponseEntity.toDomainModel() }
                },
                onFailure = { failure -> Result.failure(failure) },
            ),
        )
    }
}
