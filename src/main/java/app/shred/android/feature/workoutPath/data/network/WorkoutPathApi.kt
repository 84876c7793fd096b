/*
 * Retrofit endpoints that fetch workout paths for a weekly frequency and store the current path
 * workout number, returning raw Responses so callers check HTTP status.
 */
package app.shred.android.feature.workoutPath.data.network

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workoutPath.data.WorkoutPathResponseEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface WorkoutPathApi {
    @GET("workout_path")
    suspend fun getWorkoutPaths(
        @Query("days_per_week") daysPerWeek: Int
    ): Response<BaseResponseV2<WorkoutPathResponseEntity>>

    /**
     * FormUrlEncoded is needed because workout_number is sent as a form Field; the reply carries
     * no data.
     */
    @FormUrlEncoded
    @PUT("path_workout_number")
    suspend fun setWorkoutNumber(
        @Field("workout_number") workoutNumber: Int
    ): Response<BaseResponseV2<Unit>>
}
