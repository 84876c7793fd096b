/*
 * Declares the Retrofit endpoints for fetching workouts and for moving them through their status
 * lifecycle. Regular workouts use the completeWorkout path, while quick HIIT and quick cardio
 * workouts share completeShred. In both cases POST starts the workout and PUT sends update, cancel
 * and complete. Responses mix the BaseResponse and BaseResponseV2 wrappers, so each method's
 * return type decides how its reply is parsed.
 */
package app.shred.android.feature.workout.data.network

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.CancelWorkoutResponseEntity
import app.shred.android.feature.workout.data.QuickWorkoutResponse
import app.shred.android.feature.workout.data.QuickWorkoutResponseEntity
import app.shred.android.feature.workout.data.UpdateCardioWorkoutStatusBody
import app.shred.android.feature.workout.data.UpdateHiitWorkoutStatusBody
import app.shred.android.feature.workout.data.UpdateWorkoutStatusBody
import app.shred.android.feature.workout.data.WorkoutGroupEntity
import app.shred.android.feature.workout.data.WorkoutResponseEntity
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomGymWorkoutGroupResponseEntity
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomHomeWorkoutGroupResponseEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface WorkoutApi {
    /**
     * Each muscle group id is sent as its own muscle_group[] query parameter. All other values go
     * as plain strings.
     */
    @GET("workout")
    suspend fun getCustomWorkout(
        @Query("intensity") intensity: String,
        @Query("level") level: String,
        @Query("muscle_group[]") muscleGroupIds: List<String>,
        @Query("type") type: String
    ): Response<BaseResponseV2<WorkoutGroupEntity>>

    @GET("workout_by_id")
    suspend fun getWorkout(@Query("id") workoutId: Int): Response<BaseResponseV2<WorkoutGroupEntity>>

    /**
     * This is the only regular-workout status call that uses POST. It shares the path and body
     * type with the three PUT calls below.
     */
    @POST("completeWorkout")
    suspend fun startWorkout(
        @Body body: UpdateWorkoutStatusBody
    ): Response<BaseResponseV2<WorkoutResponseEntity>>

    /**
     * Update, cancel and complete send the same PUT to completeWorkout, so only the body contents
     * tell the actions apart.
     */
    @PUT("completeWorkout")
    suspend fun updateWorkout(
        @Body body: UpdateWorkoutStatusBody
    ): Response<BaseResponseV2<WorkoutResponseEntity>>

    /**
     * The reply is parsed directly as CancelWorkoutResponseEntity, with no BaseResponseV2 wrapper,
     * unlike its sibling calls.
     */
    @PUT("completeWorkout")
    suspend fun cancelWorkout(
        @Body body: UpdateWorkoutStatusBody
    ): Response<CancelWorkoutResponseEntity>

    @PUT("completeWorkout")
    suspend fun completeWorkout(
        @Body body: UpdateWorkoutStatusBody
    ): Response<BaseResponseV2<WorkoutResponseEntity>>

    /**
     * The keys mix camelCase and days_per_week, and each must stay exactly as written.
     */
    @GET("workout_from_path")
    suspend fun getWorkoutFromPath(
        @Query("workoutNumber") workoutNumber: Int,
        @Query("trainingIntensity") trainingIntensity: String,
        @Query("trainingType") trainingType: String,
        @Query("days_per_week") numberOfDays: Int
    ): Response<BaseResponseV2<WorkoutGroupEntity>>

    /**
     * equipment is a single string under an array-style key, so exactly one equipment[] parameter
     * is sent. The reply uses the older BaseResponse wrapper.
     */
    @GET("shred")
    suspend fun getWorkoutForEquipment(
        @Query("equipment[]") equipment: String,
        @Query("intensity") intensity: String,
        @Query("level") level: String,
        @Query("type") type: String,
        @Query("workoutID") id: Int
    ): Response<BaseResponse<QuickWorkoutResponse>>

    /**
     * Wrapped in BaseResponse rather than BaseResponseV2, unlike the other WorkoutGroupEntity
     * fetches.
     */
    @GET("longCardioWorkout")
    suspend fun getCardioSessionWorkout(
        @Query("duration") duration: String,
        @Query("equipment") equipment: String,
        @Query("level") level: String
    ): Response<BaseResponse<WorkoutGroupEntity>>

    /**
     * The HIIT calls mirror the regular lifecycle on completeShred: POST starts the workout, and
     * PUT handles update, cancel and complete. Only the cancel reply is parsed as
     * CancelWorkoutResponseEntity.
     */
    @POST("completeShred")
    suspend fun startQuickHiitWorkout(
        @Body body: UpdateHiitWorkoutStatusBody
    ): Response<QuickWorkoutResponseEntity>

    @PUT("completeShred")
    suspend fun updateQuickHiitWorkout(
        @Body body: UpdateHiitWorkoutStatusBody
    ): Response<QuickWorkoutResponseEntity>

    @PUT("completeShred")
    suspend fun cancelQuickHiitWorkout(
        @Body body: UpdateHiitWorkoutStatusBody
    ): Response<CancelWorkoutResponseEntity>

    @PUT("completeShred")
    suspend fun completeQuickHiitWorkout(
        @Body body: UpdateHiitWorkoutStatusBody
    ): Response<QuickWorkoutResponseEntity>

    /**
     * Cardio calls hit the same completeShred path as the HIIT ones and differ only in body type.
     */
    @POST("completeShred")
    suspend fun startQuickCardioWorkout(
        @Body body: UpdateCardioWorkoutStatusBody
    ): Response<QuickWorkoutResponseEntity>

    @PUT("completeShred")
    suspend fun updateQuickCardioWorkout(
        @Body body: UpdateCardioWorkoutStatusBody
    ): Response<QuickWorkoutResponseEntity>

    @PUT("completeShred")
    suspend fun cancelQuickCardioWorkout(
        @Body body: UpdateCardioWorkoutStatusBody
    ): Response<CancelWorkoutResponseEntity>

    @PUT("completeShred")
    suspend fun completeQuickCardioWorkout(
        @Body body: UpdateCardioWorkoutStatusBody
    ): Response<QuickWorkoutResponseEntity>

    /**
     * Gym and bodyweight groups come from separate endpoints, each with its own response entity.
     */
    @GET("all_muscle_groups")
    suspend fun getAllGymGroups(): Response<BaseResponseV2<CustomGymWorkoutGroupResponseEntity>>

    @GET("all_bodyweight_groups")
    suspend fun getAllBodyWeightGroups(): Response<BaseResponseV2<CustomHomeWorkoutGroupResponseEntity>>
}
