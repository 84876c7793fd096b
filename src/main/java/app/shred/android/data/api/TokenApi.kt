/*
 * Retrofit endpoints for exchanging a form-encoded refresh token for an access token, and for
 * reading and replacing the current user at /me.
 */
package app.shred.android.data.api

import app.shred.android.data.api.response.AccessTokenResponse
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface TokenApi {

    @POST("/refresh")
    @FormUrlEncoded
    suspend fun refreshToken(@Field("refresh_token") refreshToken: String): Response<AccessTokenResponse>

    @PUT("/me")
    suspend fun updateMe(@Body user: User)

    @GET("/me")
    suspend fun me(): Response<BaseResponse<User>>
}
