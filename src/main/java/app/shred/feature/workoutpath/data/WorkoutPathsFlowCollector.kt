/*
 * Converts each API result into a domain WorkoutPathResponse and, on success, records its
 * lastPathWorkoutNumber in the repository's preferences before passing the result on.
 */
package app.shred.feature.workoutpath.data

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workoutPath.data.WorkoutPathDataFailure
import app.shred.android.feature.workoutPath.data.WorkoutPathResponseEntity
import app.shred.android.feature.workoutpath.domain.WorkoutPathResponse
import app.shred.android.feature.workoutpath.domain.toWorkoutPathModel
import kotlinx.coroutines.flow.FlowCollector

class WorkoutPathsFlowCollector(
    private val collector: FlowCollector<Result<WorkoutPathResponse>>,
    private val repository: WorkoutPathRepositoryImpl
) : FlowCollector<Result<BaseResponseV2<WorkoutPathResponseEntity>>> {
    override suspend fun emit(value: Result<BaseResponseV2<WorkoutPathResponseEntity>>) {
        // Throwing inside mapCatching turns a missing response body into a failed Result, so no
        // exception escapes emit.
        collector.emit(
            value.mapCatching { response ->
                val workoutPathResponse = response.response ?: throw WorkoutPathDataFailure.FailedToGetWorkoutPath
                // The preference is written only when conversion succeeds, and an exception from
                // toWorkoutPathModel or from the setter also becomes a failure.
                return@mapCatching workoutPathResponse.toWorkoutPathModel().also {
                    repository.shredAppSettings.lastPathWorkoutNumber = it.lastPathWorkoutNumber
                }
            }
        )
    }
}
