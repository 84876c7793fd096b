/*
 * Implements the RegisterApi contract on top of Retrofit. Each registerWithEmail call builds a
 * RetrofitRegisterApi proxy from the factory's apiRetrofit, posts the request body and hands back
 * the Observable of the access token response.
 */
package app.shred.android.feature.registration.data.api

import app.shred.android.data.api.response.AccessTokenResponse
import app.shred.android.data.api.request2.RegisterWithEmailRequest
import app.shred.registration.data.api.RegisterApi
import app.shred.network.api.ApiClientFactory
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class RegisterApiImpl(
    private val retrofitClient: ApiClientFactory
) : RegisterApi {

    override fun registerWithEmail(requestBody: RegisterWithEmailRequest): Observable<AccessTokenResponse> {
        // Retrofit builds a new proxy on every call here, and this class caches none.
        return retrofitClient.apiRetrofit.create(RetrofitRegisterApi::class.java)
            .registerWithEmail(request = requestBody)
    }

    interface RetrofitRegisterApi {
        /**
         * The leading slash makes the path absolute against the base URL's host, dropping any path
         * segment of the base URL.
         */
        @POST("/register")
        fun registerWithEmail(@Body request: RegisterWithEmailRequest): Observable<AccessTokenResponse>
    }
}
