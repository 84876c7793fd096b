/*
 * Declares a Retrofit endpoint that fetches motivational quotes filtered by coaching style.
 */
package app.shred.android.feature.workout.data.network

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.feature.workout.data.MotivationalQuoteEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MotivationalQuoteApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @GET("/motivational_quote")
    suspend fun getQuotes(
        @Query("coaching_type") coachingType: CoachingStyle
    ): Response<BaseResponse<List<MotivationalQuoteEntity>>>
}
