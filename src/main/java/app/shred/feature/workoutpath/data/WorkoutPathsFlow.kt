/*
 * Wraps the workout path API flow so each collection runs through WorkoutPathsFlowCollector, which
 * maps responses to WorkoutPathResponse and writes preferences through the repository it is given.
 */
package app.shred.feature.workoutpath.data

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workoutPath.data.WorkoutPathResponseEntity
import app.shred.android.feature.workoutpath.domain.WorkoutPathResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkoutPathsFlow(
    private val flow: Flow<Result<BaseResponseV2<WorkoutPathResponseEntity>>>,
    private val repository: WorkoutPathRepositoryImpl
) : Flow<Result<WorkoutPathResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkoutPathResponse>>) =
        flow.collect(WorkoutPathsFlowCollector(collector, repository))
}
