/*
 * Declares the single Retrofit call that fetches motivational quotes.
 */
package app.shred.network.api

import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.entity.MotivationalQuote

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface MotivationalQuoteApi2 {

    /**
     * The style is sent as strength_play_type using its toString() unless a registered converter
     * supplies another string form.
     */
    @GET("api/v2/motivationalquote")
    fun getQuotes(
            @Query("strength_play_type") style: CoachingStyle
    ): Observable<BaseResponse<List<MotivationalQuote>>>

}
