/*
 * Forwards sign-in and password-reset requests to the backend through Retrofit. Each AuthApi
 * method asks the factory's apiRetrofit for a RetrofitAuthApi proxy and returns that proxy's
 * reactive result unchanged, so the request goes out only when the caller subscribes.
 */
package app.shred.android.data.api.impl

import app.shred.android.data.api.response.AccessTokenResponse
import app.shred.android.data.api.request2.RegisterWithFacebookRequest
import app.shred.android.data.api.request2.RegisterWorkoutSettings
import app.shred.network.api.ApiClientFactory
import app.shred.network.api.AuthApi
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class AuthApiImpl(private val retrofitClient: ApiClientFactory) : AuthApi {
    /**
     * Packs the token, the user id and the optional settings into one RegisterWithFacebookRequest
     * sent as the request body; a null settings value is passed through as it is.
     */
    override fun loginWithProvider(
        fbAccessToken: String,
        fbUserId: String,
        settings: RegisterWorkoutSettings?
    ): Observable<AccessTokenResponse> =
        retrofitClient.apiRetrofit.create(RetrofitAuthApi::class.java)
            .loginWithFacebook(RegisterWithFacebookRequest(fbAccessToken, fbUserId, settings))

    override fun login(email: String, password: String): Observable<AccessTokenResponse> =
        retrofitClient.apiRetrofit.create(RetrofitAuthApi::class.java)
            .login(email, password)

    override fun resetPassword(email: String): Completable =
        retrofitClient.apiRetrofit.create(RetrofitAuthApi::class.java)
            .resetPassword(email)

    interface RetrofitAuthApi {
        @POST("/enterWithFacebook")
        fun loginWithFacebook(@Body request: RegisterWithFacebookRequest): Observable<AccessTokenResponse>

        // The leading slash makes each path resolve from the host root, not from any path in the
        // base URL; login sends email and password as form fields, not as a body object.
        @POST("/login")
        @FormUrlEncoded
        fun login(
            @Field("email") email: String,
            @Field("password") password: String
        ): Observable<AccessTokenResponse>

        @POST("/reset_request")
        @FormUrlEncoded
        fun resetPassword(@Field("email") email: String): Completable
    }
}
