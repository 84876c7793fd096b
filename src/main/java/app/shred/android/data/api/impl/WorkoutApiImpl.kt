/*
 * Wraps the workout backend: body-part lists, workout lookups by path, id, body part or equipment,
 * exercise tracking logs, progress history and completed workouts. Each method builds a
 * RetrofitWorkoutApi proxy from the factory's gsonRetrofit and forwards its arguments, mostly
 * unchanged. Three methods do more: fetchBodyParts picks one of two endpoints, submitTrackLog
 * assembles its request body, and getWorkoutPaths stores path counters in the PreferenceStore as
 * results arrive. Rx methods send on subscription; suspend methods return the raw Retrofit
 * Response, so callers can inspect both status and body.
 */
package app.shred.android.data.api.impl

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.BodyPartsResponse
import app.shred.android.data.api.response.DayWorkoutHistoryDataResponse
import app.shred.android.data.api.response.WorkoutHistoryResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response.v2.PathsResponse
import app.shred.android.data.api.response.v2.QuickWorkoutResponse
import app.shred.android.data.api.response.v2.WorkoutResponseV2
import app.shred.android.feature.equipment.data.api.BaseParentExerciseResponse
import app.shred.android.model.MeasureType
import app.shred.android.model.TrackLogResponse
import app.shred.android.model.TrackingComplexityType
import app.shred.android.model.TrackingDataRequest
import app.shred.android.model.TrackingInfoRequestBody
import completed.workout.response.CompletedWorkoutsResponse
import app.workout.response.WorkoutCompleteTextResponse
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.preferences.PreferenceStore
import app.shred.network.api.ApiClientFactory
import app.shred.network.api.WorkoutApi2
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * shredAppSettings is written only from getWorkoutPaths; every other method only reads from the
 * network.
 */
class WorkoutApiImpl(
    private val retrofitClient: ApiClientFactory,
    private val shredAppSettings: PreferenceStore
) : WorkoutApi2 {
    /**
     * Only HOME selects the bodyweight groups; every other type falls through to the muscle
     * groups.
     */
    override fun fetchBodyParts(workoutConfigurationType: WorkoutConfigurationType): Single<BaseResponse<BodyPartsResponse>> =
        if (workoutConfigurationType == WorkoutConfigurationType.HOME)
            retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java).getBodyWeightBodyParts()
        else
            retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java).getMuscleBodyParts()

    /**
     * Sends one tracking entry for an exercise within a workout, with or without weight detail,
     * and returns the raw Response.
     */
    override suspend fun submitTrackLog(
        exercised: Int,
        workoutId: Int,
        weightTypeValue: Int?,
        workoutType: String,
        measureType: MeasureType?,
        trackType: TrackingComplexityType?,
    ): Response<BaseResponseV2<*>> {
        // The tracking info is attached only when weightTypeValue, measureType and trackType are
        // all present; it then carries the weight value plus the value field of each enum. If any
        // one of them is null (for example, weight 20 with a null measureType), the weight is
        // dropped and the request is sent with null tracking info.
        if(weightTypeValue != null && measureType != null && trackType != null) {
            return retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java).
            trackWeightRepsTimeLog(
                TrackingDataRequest(
                    exercised,
                    workoutId,
                    workoutType,
                    TrackingInfoRequestBody(weightTypeValue, measureType.value, trackType.value)
                ))
        }

        // This uses the same endpoint and the same first three fields as above, only without
        // tracking info.
        return retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java).
        trackWeightRepsTimeLog(
            TrackingDataRequest(
                exercised,
                workoutId,
                workoutType,
                null
            ))
    }

    /**
     * The id fills the {id} path segment, so id 42 sends DELETE remove_progress/42.
     */
    override fun deleteWorkout(id: Int): Single<BaseResponseV2<String>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .deleteWorkout(id)

    /**
     * startDate and userId are passed as the start_date and user_id query values with no
     * conversion here; fetchMonthProgress below does the same against month_progress.
     */
    override fun fetchDayProgress(
        startDate: Long,
        userId: Int
    ): Single<BaseResponseV2<DayWorkoutHistoryDataResponse>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .fetchDayProgress(startDate, userId)

    override fun fetchMonthProgress(
        startDate: Long,
        userId: Int
    ): Single<BaseResponseV2<WorkoutHistoryResponse>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .fetchMonthProgress(startDate, userId)

    override suspend fun fetchWeightRepsTimeLog(exerciseId: Int): Response<TrackLogResponse> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .fetchWeightRepsTimeLog(exerciseId)

    override suspend fun fetchWorkoutCompleteText(workoutNumber: Int): Response<WorkoutCompleteTextResponse> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .fetchWorkoutCompleteText(workoutNumber)

    /**
     * intensity goes out under the query name duration, not intensity, as the interface parameter
     * shows.
     */
    override fun getCardioWorkoutByEquipmentType(
        intensity: String,
        equipment: String,
        level: String
    ): Single<BaseResponseV2<WorkoutResponseV2>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getCardioWorkoutByEquipmentType(intensity, equipment, level)

    /**
     * page is forwarded unchanged as the page query value; no bounds are checked here.
     */
    override suspend fun getCompletedWorkouts(page: Int): Response<BaseResponseV2<CompletedWorkoutsResponse>>  =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java).getCompletedWorkouts(page)

    /**
     * The list becomes one repsQuantitiesArr[] parameter per element, so [8, 10] yields two
     * repeated parameters in that order; an empty list sends none.
     */
    override fun getParentExercise(
        id: Int,
        repsQuantitiesArr: List<Int>
    ): Single<BaseResponseV2<BaseParentExerciseResponse>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getParentExercise(id, repsQuantitiesArr)

    /**
     * equipment is a single string sent under the array-style name equipment[], so it yields
     * exactly one such parameter; workoutId goes out as workoutID.
     */
    override fun getQuickWorkoutByEquipmentIntensityLevel(
        equipment: String,
        intensity: String,
        level: String,
        type: String,
        workoutId: Int
    ): Observable<BaseResponse<QuickWorkoutResponse>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getQuickWorkoutByEquipmentIntensityLevel(equipment, intensity, level, type, workoutId)

    /**
     * Each muscle group becomes its own muscle_group[] parameter; for example, ["chest", "back"]
     * adds two.
     */
    override fun getWorkoutByBodyPart(
        intensity: String,
        level: String,
        muscleGroup: List<String>,
        type: String
    ): Single<BaseResponseV2<WorkoutResponseV2>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getWorkoutByBodyPart(intensity, level, muscleGroup, type)

    override fun getWorkoutById(id: Int): Observable<BaseResponseV2<WorkoutResponseV2>>  =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getWorkoutById(id)

    /**
     * intensity and type are renamed to trainingIntensity and trainingType in the request;
     * workoutNumber and daysPerWeek go out as workoutNumber and days_per_week.
     */
    override fun getWorkoutByPath(
        workoutNumber: Int,
        intensity: String,
        type: String,
        daysPerWeek: Int
    ): Observable<BaseResponse<WorkoutResponseV2>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getWorkoutByPath(workoutNumber, intensity, type, daysPerWeek)

    /**
     * The map step has a side effect: each emitted result updates two preferences before it
     * reaches the subscriber.
     */
    override fun getWorkoutPaths(daysPerWeek: Int): Observable<BaseResponse<PathsResponse>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .getWorkoutPaths(daysPerWeek)
            .map {
                // The !! throws if response or its lastPathWorkoutNumber is null; the exception
                // inside map ends the Observable with onError, and both preferences keep their
                // earlier values.
                shredAppSettings.lastPathWorkoutNumber = it.response?.lastPathWorkoutNumber!!
                // The stored total is the number of paths in this response (12 paths stores 12);
                // the item is then passed on unchanged.
                shredAppSettings.totalWorkoutPathWorkouts = it.response.paths.size
                return@map it
            }

    override fun saveAlternateExercise(
        exerciseAlternateId: Int,
        exerciseId: Int
    ): Single<BaseResponseV2<Unit>> =
        retrofitClient.gsonRetrofit.create(RetrofitWorkoutApi::class.java)
            .saveAlternateExercise(exerciseAlternateId, exerciseId)

    /**
     * None of these paths begins with a slash, so Retrofit resolves them relative to the base URL
     * and keeps any path segment it has; the other API classes here use host-root paths instead.
     */
    interface RetrofitWorkoutApi {
        @GET("all_bodyweight_groups")
        fun getBodyWeightBodyParts(): Single<BaseResponse<BodyPartsResponse>>

        @GET("all_muscle_groups")
        fun getMuscleBodyParts(): Single<BaseResponse<BodyPartsResponse>>

        // The response is declared with a star projection, so the type of the body's data is not
        // fixed for callers.
        @POST("globalTrackExercise")
        suspend fun trackWeightRepsTimeLog(@Body trackingDataRequest: TrackingDataRequest): Response<BaseResponseV2<*>>

        @DELETE("remove_progress/{id}")
        fun deleteWorkout(@Path("id") id: Int): Single<BaseResponseV2<String>>

        @GET("day_progress")
        fun fetchDayProgress(
            @Query("start_date") startDate: Long,
            @Query("user_id") userId: Int
        ): Single<BaseResponseV2<DayWorkoutHistoryDataResponse>>

        @GET("month_progress")
        fun fetchMonthProgress(
            @Query("start_date") startDate: Long,
            @Query("user_id") userId: Int
        ): Single<BaseResponseV2<WorkoutHistoryResponse>>

        @GET("logForExercise")
        suspend fun fetchWeightRepsTimeLog(@Query("exerciseId") exerciseId: Int): Response<TrackLogResponse>

        @GET("workout_complete_text")
        suspend fun fetchWorkoutCompleteText(@Query("workout_number") workoutNumber: Int): Response<WorkoutCompleteTextResponse>

        @GET("longCardioWorkout")
        fun getCardioWorkoutByEquipmentType(
            @Query("duration") duration: String,
            @Query("equipment") equipment: String,
            @Query("level") level: String,
        ): Single<BaseResponseV2<WorkoutResponseV2>>

        @GET("progress/completed")
        suspend fun getCompletedWorkouts(@Query("page") page: Int): Response<BaseResponseV2<CompletedWorkoutsResponse>>

        @GET("exercise")
        fun getParentExercise(
            @Query("id") id: Int,
            @Query("repsQuantitiesArr[]") repsQuantitiesArr: List<Int>
        ): Single<BaseResponseV2<BaseParentExerciseResponse>>

        @GET("shred")
        fun getQuickWorkoutByEquipmentIntensityLevel(
            @Query("equipment[]") equipment: String,
            @Query("intensity") intensity: String,
            @Query("level") level: String,
            @Query("type") type: String,
            @Query("workoutID") workoutId: Int
        ): Observable<BaseResponse<QuickWorkoutResponse>>

        @GET("workout")
        fun getWorkoutByBodyPart(
            @Query("intensity") intensity: String,
            @Query("level") level: String,
            @Query("muscle_group[]") muscleGroup: List<String>,
            @Query("type") type: String,
        ): Single<BaseResponseV2<WorkoutResponseV2>>

        @GET("workout_by_id")
        fun getWorkoutById(@Query("id") id: Int): Observable<BaseResponseV2<WorkoutResponseV2>>

        @GET("workout_from_path")
        fun getWorkoutByPath(
            @Query("workoutNumber") workoutNumber: Int,
            @Query("trainingIntensity") intensity: String,
            @Query("trainingType") type: String,
            @Query("days_per_week") daysPerWeek: Int,
        ): Observable<BaseResponse<WorkoutResponseV2>>

        @GET("workout_path")
        fun getWorkoutPaths(@Query("days_per_week") daysPerWeek: Int): Observable<BaseResponse<PathsResponse>>

        // The request is form-encoded; the two ids are sent as the exerciseAlternateID and
        // exerciseID fields.
        @POST("exerciseAlternate")
        @FormUrlEncoded
        fun saveAlternateExercise(
            @Field("exerciseAlternateID") exerciseAlternateId: Int,
            @Field("exerciseID") exerciseId: Int
        ): Single<BaseResponseV2<Unit>>

        @PUT("path_workout_number")
        @FormUrlEncoded
        fun setWorkoutNumber(@Field("workout_number") workoutNumber: Int): Observable<BaseResponse<Unit>>
    }
}
