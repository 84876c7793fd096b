/*
 * Declares the authentication calls, which are email login, provider-token login and password
 * reset, each returning an RxJava type. Both login calls yield an AccessTokenResponse.
 */
package app.shred.network.api

import app.shred.android.data.api.request2.RegisterWorkoutSettings
import app.shred.android.data.api.response.AccessTokenResponse

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("rest/login/v2")
    fun login(
        @Body email: String,
        @Body password: String
    ): Observable<AccessTokenResponse>

    /** Sent as one body object, RegisterWithFacebookRequest, to /enterWithFacebook (AuthApiImpl). */
    fun loginWithProvider(
        token: String,
        provider: String,
        data: RegisterWorkoutSettings?
    ): Observable<AccessTokenResponse>

    /**
     * Completable carries no response body; it only signals completion or an error.
     */
    @POST("rest/account/password/reset/request/v2")
    fun resetPassword(
        @Body Email: String
    ): Completable
}
