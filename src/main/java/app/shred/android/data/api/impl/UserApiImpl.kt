/*
 * Exposes the user-account endpoints: password change, subscription and username checks, data
 * download, profile fetch, update and removal, app-version reporting, the active-user count and
 * push notifications. Each method builds a RetrofitUserApi proxy from one of the factory's
 * Retrofit instances and returns its result without mapping, so error handling is left to callers.
 * The Rx-typed calls run on subscription. fetchNotifications is a suspend call that returns the
 * raw Response, so callers can read the HTTP status.
 */
package app.shred.android.data.api.impl

import app.shred.android.data.api.request.ChangePasswordRequest
import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.CheckUsernameExistsResponse
import app.shred.android.data.api.response.SubscribedInfoResponse
import app.shred.android.data.api.response.User
import app.shred.android.data.api.response.UserResponseOld
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.notifications.data.response.BodyNotificationsResponse
import app.shred.android.data.api.response2.ActiveUsersResponse
import app.shred.network.api.ApiClientFactory
import app.shred.network.api.UserApi2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

class UserApiImpl(private val retrofitClient: ApiClientFactory) : UserApi2 {
    /**
     * Builds a ChangePasswordRequest from the current, new and confirmation passwords, in that
     * order, and sends it with PUT /change_password; the new and confirmation values are not
     * compared here.
     */
    override fun registerUser(currentPass: String, newPass: String, confirmNewPass: String): Single<BaseResponseV2<Any>> =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .changePassword(ChangePasswordRequest(currentPass, newPass, confirmNewPass))

    override fun checkSubscription(): Observable<SubscribedInfoResponse> =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .checkSubscription()

    /**
     * The username goes out as the searchRequest query parameter.
     */
    override fun checkUsernameExists(username: String): Single<BaseResponseV2<CheckUsernameExistsResponse>> =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .checkUsernameExists(username)

    override fun downloadData(): Completable =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .downloadData()

    /**
     * This is the only call in this class built on apiRetrofit; every other call uses
     * gsonRetrofit.
     */
    override fun fetchActiveUsers(): Single<BaseResponseV2<ActiveUsersResponse>> =
        retrofitClient.apiRetrofit.create(RetrofitUserApi::class.java)
            .fetchActiveUsers()

    /**
     * A null startTimestamp drops the start_timestamp parameter, since Retrofit omits null query
     * values; for example, limit 20 with null gives /push_notifications?limit=20.
     */
    override suspend fun fetchNotifications(limit: Int, startTimestamp: Long?): Response<BodyNotificationsResponse>  =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java).
        fetchNotifications(limit, startTimestamp)

    override fun getMe(): Single<BaseResponseV2<User>> =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .getMe()

    /**
     * period is passed into the query as a raw string; no values are checked here.
     */
    override fun getUserDataById(userId: Int, period: String): Observable<BaseResponse<UserResponseOld>> =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .getUserDataById(userId, period)

    override fun removeMe(): Single<BaseResponseV2<Any>> =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .removeMe()

    override fun reportAppVersion(version: String): Completable =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .reportAppVersion(version)

    /**
     * The given User is sent whole as the body of PUT /me, the same path that getMe reads with
     * GET.
     */
    override fun updateMe(user: User): Completable =
        retrofitClient.gsonRetrofit.create(RetrofitUserApi::class.java)
            .updateMe(user)

    /**
     * Every path here begins with a slash, so it resolves from the host root and ignores any path
     * segment in the base URL.
     */
    interface RetrofitUserApi {
        @PUT("/change_password")
        fun changePassword(@Body request: ChangePasswordRequest): Single<BaseResponseV2<Any>>

        @GET("/subscribed")
        fun checkSubscription(): Observable<SubscribedInfoResponse>

        @GET("/userUsernameExists")
        fun checkUsernameExists(@Query("searchRequest") search: String): Single<BaseResponseV2<CheckUsernameExistsResponse>>

        @POST("/data_download")
        fun downloadData(): Completable

        @GET("/activeUsersCount")
        fun fetchActiveUsers(): Single<BaseResponseV2<ActiveUsersResponse>>

        @GET("/push_notifications")
        suspend fun fetchNotifications(@Query("limit") limit: Int, @Query("start_timestamp") startTimestamp: Long?): Response<BodyNotificationsResponse>

        @GET("/me")
        fun getMe(): Single<BaseResponseV2<User>>

        @GET("/user")
        fun getUserDataById(
            @Query("user_id") userId: Int,
            @Query("period") period: String
        ): Observable<BaseResponse<UserResponseOld>>

        @PUT("/removeAccount")
        fun removeMe(): Single<BaseResponseV2<Any>>

        // The request is form-encoded, so the version string travels as a version field rather
        // than as a body object.
        @PUT("/version")
        @FormUrlEncoded
        fun reportAppVersion(@Field("version") version: String): Completable

        @POST("/upload_avatar")
        @Multipart
        fun updateAvatarPhoto(@Part image: MultipartBody.Part): Completable

        @PUT("/me")
        fun updateMe(@Body user: User): Completable
    }
}
