/*
 * Declares Retrofit endpoints for loading one exercise and for saving an alternate exercise choice
 * against it.
 */
package app.shred.android.feature.workout.data.network

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.workout.data.GetExerciseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ExerciseApi {
    /**
     * Retrofit sends each rep count in repsQuantities as its own repeated repsQuantitiesArr[]
     * query parameter.
     */
    @GET("exercise")
    suspend fun getExercise(
        @Query("id") exerciseId: Int,
        @Query("repsQuantitiesArr[]") repsQuantities: List<Int>
    ): Response<BaseResponseV2<GetExerciseResponse>>

    /**
     * Returns a Call instead of suspending, so the caller must execute or enqueue it. Both ids are
     * sent form-encoded.
     */
    @POST("exerciseAlternate")
    @FormUrlEncoded
    fun saveAlternateExercise(
        @Field("exerciseAlternateID") alternateExerciseId: Int,
        @Field("exerciseID") exerciseId: Int
    ): Call<BaseResponseV2<Unit>>

}
