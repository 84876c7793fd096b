/*
 * Records a finished workout on the backend, either creating a new record or updating an existing
 * one. Both methods use the update flag to pick a RetrofitWorkoutProgressApi call and return its
 * Observable as is. False sends POST and true sends PUT, to the same path with the same body.
 */
package app.shred.android.data.api.impl

import app.shred.android.data.api.request.CompleteBaseWorkoutRequest
import app.shred.android.data.api.request.CompleteShredWorkoutRequest
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.CompleteWorkoutResponse
import app.shred.network.api.ApiClientFactory
import app.shred.network.api.WorkoutCompletionApi
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

class WorkoutProgressApiImpl(
    private val retrofitClient: ApiClientFactory,
) : WorkoutCompletionApi {
    /**
     * The shred request targets /completeShred; for example, update = false sends POST
     * /completeShred, and update = true sends PUT /completeShred with the same request object.
     */
    override fun completeShredWorkout(
        request: CompleteShredWorkoutRequest,
        update: Boolean
    ): Observable<BaseResponse<CompleteWorkoutResponse>> {
        return if (update)
            retrofitClient.gsonRetrofit.create(RetrofitWorkoutProgressApi::class.java)
                .updateCardioWorkoutProgress(request)
        else
            retrofitClient.gsonRetrofit.create(RetrofitWorkoutProgressApi::class.java)
                .createCardioWorkoutProgress(request)
    }

    /**
     * This follows the same pattern against /completeWorkout, with a CompleteBaseWorkoutRequest as
     * the body.
     */
    override fun completeBaseWorkout(
            request: CompleteBaseWorkoutRequest,
    update: Boolean
    ): Observable<BaseResponse<CompleteWorkoutResponse>> {
        return if (update)
            retrofitClient.gsonRetrofit.create(RetrofitWorkoutProgressApi::class.java)
                .updateWorkoutProgress(request)
        else
            retrofitClient.gsonRetrofit.create(RetrofitWorkoutProgressApi::class.java)
                .createWorkoutProgress(request)
    }

    /**
     * The leading slashes make both paths resolve from the host root rather than from any path in
     * the base URL.
     */
    interface RetrofitWorkoutProgressApi {
        @POST("/completeShred")
        fun createCardioWorkoutProgress(@Body completeShredWorkoutRequest: CompleteShredWorkoutRequest): Observable<BaseResponse<CompleteWorkoutResponse>>

        @PUT("/completeShred")
        fun updateCardioWorkoutProgress(@Body completeShredWorkoutRequest: CompleteShredWorkoutRequest): Observable<BaseResponse<CompleteWorkoutResponse>>

        @POST("/completeWorkout")
        fun createWorkoutProgress(@Body completeWorkoutRequest: CompleteBaseWorkoutRequest): Observable<BaseResponse<CompleteWorkoutResponse>>

        @PUT("/completeWorkout")
        fun updateWorkoutProgress(@Body completeWorkoutRequest: CompleteBaseWorkoutRequest): Observable<BaseResponse<CompleteWorkoutResponse>>
    }
}
