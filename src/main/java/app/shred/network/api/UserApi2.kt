/*
 * Declares account and user endpoints: registration, reading, replacing and deleting the current
 * user, subscription status, active-user count, username lookup, data download, app-version
 * reporting and notifications. Every method except fetchNotifications returns an RxJava Single,
 * Observable or Completable. fetchNotifications is a suspend function returning the raw Retrofit
 * Response, so callers read the status code and error body themselves.
 */
package app.shred.network.api

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.CheckUsernameExistsResponse
import app.shred.android.data.api.response.SubscribedInfoResponse
import app.shred.android.data.api.response.User
import app.shred.android.data.api.response.UserResponseOld
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response2.ActiveUsersResponse
import app.shred.android.feature.notifications.data.response.BodyNotificationsResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi2 {

    @POST("rest/account/user/v2")
    fun registerUser(
            @Body Username: String,
            @Body Password: String,
            @Body Email: String
    ): Single<BaseResponseV2<Any>>

    @GET("rest/account/user/v2")
    fun getUserDataById(
            @Path ("user_id") userId: Int,
            @Query ("data_key") dataKey: String = ""
    ): Observable<BaseResponse<UserResponseOld>>

    @GET("rest/account/user/v2/me")
    fun getMe(): Single<BaseResponseV2<User>>

    @POST("rest/account/user/data_download/v2")
    fun downloadData(): Completable

    @POST("rest/account/user/manage_versions/v2")
    fun reportAppVersion(@Body AppOS: String): Completable

    @GET("rest/subscription/checksub/v2/")
    fun checkSubscription(): Observable<SubscribedInfoResponse>

    /**
     * Shares the v2/me path with getMe and removeMe; only the HTTP verb distinguishes reading,
     * replacing and deleting the current user.
     */
    @PUT("rest/account/user/v2/me")
    fun updateMe(@Body user: User): Completable

    @DELETE("rest/account/user/v2/me")
    fun removeMe(): Single<BaseResponseV2<Any>>

    @GET("api/v2/activecount")
    fun fetchActiveUsers(): Single<BaseResponseV2<ActiveUsersResponse>>

    @GET("api/v2/user")
    fun checkUsernameExists(
            @Query("username") username: String
    ): Single<BaseResponseV2<CheckUsernameExistsResponse>>

    @GET("api/v2/notifications")
    suspend fun fetchNotifications(
        @Query ("platform_id") platformId: Int,
        @Query ("cursor") cursor: Long?
    ): Response<BodyNotificationsResponse>
}
