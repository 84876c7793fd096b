/*
 * Converts each upstream result that holds a workout group response into a domain WorkoutGroup
 * result and forwards it to the wrapped collector, one output per input.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.android.feature.workout.data.WorkoutGroupEntity
import app.shred.model.tracking.WorkoutGroup
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class CardioSessionCollector(
    private val collector: FlowCollector<Result<WorkoutGroup>>,
) : FlowCollector<Result<BaseResponse<WorkoutGroupEntity>>> {
    override suspend fun emit(result: Result<BaseResponse<WorkoutGroupEntity>>) {
        result
            .mapCatching {
                val response = it.response
                    ?: throw WorkoutDataFailure.FailedToGetWorkout
                response.toDomainModel()
            }
            .also { collector.emit(it) }
    }
}
