/*
 * Declares the workout endpoints. These cover body parts, workouts by id, path, equipment or body
 * part, cardio and quick workouts, alternate exercises, parent exercises, daily and monthly
 * history, deletion, completed workouts, completion text and weight/reps/time track logs. Every
 * argument travels as a query parameter, and no method has a request body. The Rx calls wrap
 * results in BaseResponse or BaseResponseV2. The suspend calls return Retrofit Response, so HTTP
 * error codes reach the caller as values.
 */
package app.shred.network.api

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.BodyPartsResponse
import app.shred.android.data.api.response.DayWorkoutHistoryDataResponse
import app.shred.android.data.api.response.WorkoutHistoryResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response.v2.PathsResponse
import app.shred.android.data.api.response.v2.QuickWorkoutResponse
import app.shred.android.data.api.response.v2.WorkoutResponseV2
import app.shred.android.feature.equipment.data.api.BaseParentExerciseResponse
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.model.MeasureType
import app.shred.android.model.TrackLogResponse
import app.shred.android.model.TrackingComplexityType
import app.workout.response.WorkoutCompleteTextResponse
import completed.workout.response.CompletedWorkoutsResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface WorkoutApi2 {

    @GET("api/v2/bodyparts")
    fun fetchBodyParts(
            @Query ("for") forWorkout: WorkoutConfigurationType
    ): Single<BaseResponse<BodyPartsResponse>>

    @GET("api/v2/selectedWorkout")
    fun getWorkoutById(
            @Query ("workout_id") workoutId: Int
    ): Observable<BaseResponseV2<WorkoutResponseV2>>

    @GET("api/v2/cardio")
    fun getCardioWorkoutByEquipmentType(
            @Query ("type") equipmentType: String,
            @Query ("intensity") intensity: String,
            @Query ("mobile") mobile: String
    ): Single<BaseResponseV2<WorkoutResponseV2>>

    @GET("api/v2/workout_paths")
    fun getWorkoutPaths(
            @Query ("for") forWorkout: Int,
    ): Observable<BaseResponse<PathsResponse>>

    @GET("api/v2/exercise")
    fun getQuickWorkoutByEquipmentIntensityLevel(
            @Query ("type") equipmentType: String,
            @Query ("intensity") intensity: String,
            @Query ("level") level: String,
            @Query ("difficulty") difficulty: String,
            @Query ("for") forWorkout: Int,
    ): Observable<BaseResponse<QuickWorkoutResponse>>

    @GET("api/v2/selected_path")
    fun getWorkoutByPath(
            @Query ("path") workoutId: Int,
            @Query ("type") equipmentType: String,
            @Query ("mobile") mobile: String,
            @Query ("for") forWorkout: Int
    ): Observable<BaseResponse<WorkoutResponseV2>>

    /**
     * Retrofit repeats bodypart once per list element, so listOf("chest", "back") becomes
     * bodypart=chest&bodypart=back, and an empty list adds no bodypart parameter.
     */
    @GET("api/v2/selected_exercises")
    fun getWorkoutByBodyPart(
            @Query ("type") equipmentType: String,
            @Query ("for") forWorkout: String,
            @Query ("bodypart") bodyPart: List<String>,
            @Query ("is_alternate") isAlternate: String
    ): Single<BaseResponseV2<WorkoutResponseV2>>

    @PUT("api/v2/is_alternate")
    fun saveAlternateExercise(
            @Query ("workout_id") workoutId: Int,
            @Query ("exercise_id") exerciseId: Int
    ): Single<BaseResponseV2<Unit>>

    /**
     * ids expand like bodyPart above, each element through toString(): listOf(4, 9) gives
     * parent_exids=4&parent_exids=9.
     */
    @GET("api/v2/parentexercise")
    fun getParentExercise(
            @Query ("exid_bit") exerciseId: Int,
            @Query ("parent_exids") ids: List<Int>
    ): Single<BaseResponseV2<BaseParentExerciseResponse>>

    /**
     * A POST carrying only query parameters, so its body is empty. The Long is written as decimal
     * digits, e.g. 1000 gives user_history_day=1000.
     */
    @POST("api/v2/day_complete_history")
    fun fetchDayProgress(
            @Query ("user_history_day") dateInMillis: Long,
            @Query ("queried_user_id") userId : Int,
    ): Single<BaseResponseV2<DayWorkoutHistoryDataResponse>>

    /**
     * Takes the same two parameters as fetchDayProgress but decodes a WorkoutHistoryResponse.
     */
    @POST("api/v2/monthly_complete_history")
    fun fetchMonthProgress(
            @Query ("user_history_day") dateInMillis: Long,
            @Query ("queried_user_id") userId : Int,
    ): Single<BaseResponseV2<WorkoutHistoryResponse>>

    @DELETE("api/v2/workout")
    fun deleteWorkout(
            @Query ("workout_id") workoutId: Int
    ): Single<BaseResponseV2<String>>

    /**
     * A 4xx or 5xx reply resumes normally with isSuccessful false. Only I/O or body-conversion
     * failures throw.
     */
    @GET("api/v2/completeworkouts")
    suspend fun getCompletedWorkouts(
            @Query ("schedule_id") workoutSetId: Int
    ): Response<BaseResponseV2<CompletedWorkoutsResponse>>

    @GET("api/v2/workout_complete_text")
    suspend fun fetchWorkoutCompleteText(
            @Query("workout_id") workoutId: Int
    ): Response<WorkoutCompleteTextResponse>


    // MARK: Track Logs

    @GET("api/v2/weight_reps_time")
    suspend fun fetchWeightRepsTimeLog(
            @Query ("schedule_id") workoutSetId: Int
    ): Response<TrackLogResponse>

    /**
     * Retrofit drops a query parameter whose value is null, so a null setId, measure or type is
     * omitted. notes is URL-encoded into the query string, so longer notes lengthen the URL.
     */
    @POST("api/v2/weight_reps_time")
    suspend fun submitTrackLog(
            @Query ("workout_id") workoutId: Int,
            @Query ("exercise_id") exerciseId: Int,
            @Query ("set_id") setId: Int?,
            @Query ("note") notes: String,
            @Query ("category") measure: MeasureType?,
            @Query ("type") type: TrackingComplexityType?,
    ): Response<BaseResponseV2<*>>
}
