/*
 * Fetches a single exercise and saves an alternate exercise through the exercise API. Each call
 * runs inside the shared safe-call handler, which yields a flow of results. That flow is then
 * mapped with mapCatching, so any exception thrown while converting a reply ends up as a failed
 * Result.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.common.network2.SafeApiCaller
import app.shred.model.tracking.exerciseResponseToDomainModel
import app.shred.android.feature.workout.data.network.ExerciseApi
import app.shred.android.feature.workout.domain.WorkoutSessionFailure
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise
import i.a.a.b.c.a.exercise.ExerciseSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.awaitResponse

class ExerciseRepositoryImpl(
    private val exerciseApi: ExerciseApi,
    private val apiCallHandler: SafeApiCaller,
) : ExerciseSource {

    override suspend fun saveAlternateExercise(
        exerciseId: Int,
        alternateExerciseId: Int,
    ): Flow<Result<Unit>> {
        return apiCallHandler.safeApiFlow {
            // awaitResponse suspends until the Retrofit call finishes and returns the Response
            // even for error HTTP statuses; only transport errors throw.
            exerciseApi.saveAlternateExercise(
                exerciseId = exerciseId,
                alternateExerciseId = alternateExerciseId,
            ).awaitResponse()
        }.map { it.mapCatching { } } // only success or failure of the call is passed on
    }

    override suspend fun getExercise(
        exerciseId: Int,
        repsQuantities: List<Int>,
    ): Flow<Result<ParentExercise>> {
        return apiCallHandler.safeApiFlow {
            exerciseApi.getExercise(
                exerciseId = exerciseId,
                repsQuantities = repsQuantities
            )
        }.map {
            // A null response body is turned into a NoExercise failure. Any exception from the
            // domain conversion is also caught as a failure. A result that had already failed
            // passes through unchanged.
            it.mapCatching { call ->
                val response = call.response ?: throw WorkoutSessionFailure.NoExercise
                val exerciseFromNetwork = response.exercise
                exerciseFromNetwork.exerciseResponseToDomainModel()
            }
        }
    }
}
