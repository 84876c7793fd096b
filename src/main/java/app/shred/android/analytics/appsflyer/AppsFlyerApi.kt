/*
 * Retrofit service that POSTs an AppsFlyerBody to /appsFlyerId and returns the raw Response, so
 * callers can check the status.
 */
package app.shred.android.analytics.appsflyer

import app.shred.android.data.api.response.v2.BaseResponseV2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import app.shred.analytics.appsflyer.AppsFlyerBody

interface AppsFlyerApi {
    @POST("/appsFlyerId")
    suspend fun setAppsFlyerId(
        @Body body: AppsFlyerBody
    ): Response<BaseResponseV2<Unit>>
}
