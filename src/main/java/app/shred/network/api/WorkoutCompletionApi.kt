/*
 * Declares the two calls that post a finished workout, a Shred session or a day workout. Each
 * sends its request object as the body and a flag in the query string.
 */
package app.shred.network.api

import app.shred.android.data.api.request.CompleteBaseWorkoutRequest
import app.shred.android.data.api.request.CompleteShredWorkoutRequest
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.CompleteWorkoutResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface WorkoutCompletionApi {

    /**
     * hasAlert is written to the no_alert query parameter as true or false, exactly as passed.
     */
    @POST("rest/complete/workout_session/v2/")
    fun completeShredWorkout(
        @Body data: CompleteShredWorkoutRequest,
        @Query("no_alert") hasAlert: Boolean
    ): Observable<BaseResponse<CompleteWorkoutResponse>>

    /**
     * Same no_alert handling as completeShredWorkout, with a CompleteBaseWorkoutRequest body.
     */
    @POST("rest/complete/day_workout/v2/")
    fun completeBaseWorkout(
        @Body data: CompleteBaseWorkoutRequest,
        @Query("no_alert") hasAlert: Boolean
    ): Observable<BaseResponse<CompleteWorkoutResponse>>

}
