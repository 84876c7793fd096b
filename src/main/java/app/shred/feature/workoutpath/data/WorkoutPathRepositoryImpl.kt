/*
 * Implements the workout path repository on WorkoutPathApi, routing each call through
 * SafeApiCaller's safeApiFlow and wrapping the resulting flow to map its responses.
 */
package app.shred.feature.workoutpath.data

import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.workoutPath.data.network.WorkoutPathApi
import app.shred.android.feature.workoutPath.data.WorkoutPathDataFailure
import app.shred.android.feature.workoutpath.domain.WorkoutPathRepository
import app.shred.android.feature.workoutpath.domain.WorkoutPathResponse
import app.shred.android.preferences.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class WorkoutPathRepositoryImpl(
    private val workoutPathApi: WorkoutPathApi,
    private val apiCallHandler: SafeApiCaller,
    val shredAppSettings: PreferenceStore,
) : WorkoutPathRepository {

    /**
     * Suspends until the wrapped flow yields its first result and stops collecting there, and
     * first() throws if the flow completes without emitting.
     */
    override suspend fun setWorkoutPathNumber(workoutNumber: Int): Result<Unit> = SetWorkoutPathNumberFlow(
        apiCallHandler.safeApiFlow { workoutPathApi.setWorkoutNumber(workoutNumber = workoutNumber) }
    ).first()

    /**
     * Passes itself along so the collector can store the last path workout number in
     * shredAppSettings on success.
     */
    @Throws(WorkoutPathDataFailure.FailedToGetWorkoutPath::class)
    override fun getWorkoutPaths(daysPerWeek: Int): Flow<Result<WorkoutPathResponse>> = WorkoutPathsFlow(
        apiCallHandler.safeApiFlow { workoutPathApi.getWorkoutPaths(daysPerWeek = daysPerWeek) }, this
    )
}
