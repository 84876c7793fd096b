/*
 * Retrofit suspend calls that read, post and check subscription state, each returning the raw
 * Response so callers must inspect the HTTP status themselves.
 */
package app.shred.android.feature.subscription.data

import app.shred.android.feature.subscription.data.model.SubscriptionPostBody
import app.shred.android.feature.subscription.data.model.SubscriptionStatusResponseEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

    @GET("subscription")
    suspend fun getSubscriptionStatus(): Response<SubscriptionStatusResponseEntity>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the other two relative paths.
     */
    @POST("/subscription/android")
    suspend fun purchaseSub(
        @Body body: SubscriptionPostBody,
    ): Response<Unit>

    @POST("subscription/check")
    suspend fun verifySubscriptionStatusWithRemoteServices(): Response<SubscriptionStatusResponseEntity>
}
