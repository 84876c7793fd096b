/*
 * Retrofit endpoints for the user's data, profile counts, subscription status and follower lists.
 * Each call is a suspend function returning Response, so a non-2xx status does not throw and
 * callers must check it themselves. The leading slash in each path resolves it from the host root,
 * not from any path in the base URL.
 */
package app.shred.android.feature.user.data.api

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.SubscribedInfoResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.profile.followers.data.api.FollowersResponse
import app.shred.android.feature.user.data.api.response.UserProfileResponse
import app.shred.android.feature.user.data.model.UserResponseEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {

    /**
     * Both arguments become query parameters: userId 42 requests /user?user_id=42&period=<period>.
     */
    @GET("/user")
    suspend fun getUserDataById(
        @Query("user_id") userId: Int,
        @Query("period") period: String
    ): Response<BaseResponse<UserResponseEntity>>

    @GET("/subscribed")
    suspend fun isUserSubscribed(): Response<SubscribedInfoResponse>

    @GET("/followers")
    suspend fun getFollowers(): Response<FollowersResponse>

    /**
     * Reuses FollowersResponse, so followings and followers decode into one shape.
     */
    @GET("/followings")
    suspend fun getFollowings(): Response<FollowersResponse>

    /**
     * Wrapped in BaseResponseV2, unlike /user, which uses BaseResponse.
     */
    @GET("/baseUserInfo")
    suspend fun getBaseUserInfo(): Response<BaseResponseV2<UserProfileResponse>>
}
