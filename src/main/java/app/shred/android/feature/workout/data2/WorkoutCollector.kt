/*
 * Converts each upstream result holding a version-2 workout group response into a WorkoutGroup
 * result and forwards it to the wrapped collector, one output per input.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.android.feature.workout.data.WorkoutGroupEntity
import app.shred.model.tracking.WorkoutGroup
import app.shred.model.tracking.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

class WorkoutCollector(
    private val collector: FlowCollector<Result<WorkoutGroup>>,
) : FlowCollector<Result<BaseResponseV2<WorkoutGroupEntity>>> {
    override suspend fun emit(result: Result<BaseResponseV2<WorkoutGroupEntity>>) {
        result
            .mapCatching {
                val response = it.response
                    ?: throw WorkoutDataFailure.FailedToGetWorkout
                response.toDomainModel()
            }
            .also { collector.emit(it) }
    }
}
