/*
 * Adapts each upstream result for the gym workout group options into a CustomWorkoutGroupOptions
 * result and forwards it directly to the wrapped collector, one result per upstream item.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.CustomWorkoutDataFailure
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomGymWorkoutGroupResponseEntity
import app.shred.model.tracking.CustomWorkoutGroupOptions
import kotlinx.coroutines.flow.FlowCollector

/** Maps each successful response to group options, using empty lists for missing values. */
class GymGroupCollector(
    private val collector: FlowCollector<Result<CustomWorkoutGroupOptions>>,
) : FlowCollector<Result<BaseResponseV2<CustomGymWorkoutGroupResponseEntity>>> {
    override suspend fun emit(result: Result<BaseResponseV2<CustomGymWorkoutGroupResponseEntity>>) {
        result
            .mapCatching {
                val response = it.response
                    ?: throw CustomWorkoutDataFailure.FailedToGetWorkoutGroupData
                val body = response
                // Each list falls back on its own. For example, a body with two API values but
                // null display names and a null order yields options holding those two values and
                // two empty lists. A null response instead throws above, and mapCatching turns
                // that into a failed Result.
                CustomWorkoutGroupOptions(
                    apiValueWorkoutGroups = body.apiValueWorkoutGroups ?: emptyList(),
                    uiDisplayNameWorkoutGroups = body.uiDisplayNameWorkoutGroups ?: emptyList(),
                    uiDisplayOrder = body.uiDisplayOrder ?: emptyList()
                )
            }
            .also { collector.emit(it) }
    }
}
