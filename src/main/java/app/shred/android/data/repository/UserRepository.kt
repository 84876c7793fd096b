/*
 * Declares the user-account contract: profile fetch and update, registration, deletion, logout,
 * followers and followings, workout history, friends, subscription checks and app-version
 * reporting. It mixes RxJava types with Flow streams. Single and Completable serve one-shot calls,
 * Observable serves calls that may emit repeatedly, and each Flow emission is wrapped in a Result.
 */
package app.shred.android.data.repository

import app.shred.android.data.api.response.CheckUsernameExistsResponse
import app.shred.android.data.api.response.User
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.profile.followers.data.api.FollowersResponse
import app.shred.android.feature.user.data.api.response.UserProfileResponse
import app.shred.android.model.WorkoutHistoryData
import app.shred.android.data.api.response2.ActiveUsersResponse
import app.notification.model.ShredNotification
import app.user.model2.UserResponse

import kotlinx.coroutines.flow.Flow

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Result

interface UserRepository {

    /**
     * Get User
     */
    fun getCurrentUser(): Single<User>

    /**
     * Synchronous and nullable, unlike the Single returned by getCurrentUser.
     */
    fun getCachedUser(): User?

    fun updateMe(user: User): Completable

    /**
     * Remove User
     */
    fun removeMe(): Single<Boolean>

    /**
     * Register User
     */
    fun registerUser(email: String, password: String, username: String): Single<BaseResponseV2<*>>

    fun logout(): Completable

    fun getFollowersData(): Flow<Result<FollowersResponse>>

    /**
     * Returns the same FollowersResponse type as getFollowersData.
     */
    fun getFollowingsData(): Flow<Result<FollowersResponse>>

    /**
     * Observable, so history may arrive in more than one emission; forceRefresh and checkLocal are
     * passed through to the implementation.
     */
    fun getWorkoutHistoryData(checkLocal: Int, forceRefresh: Boolean): Observable<WorkoutHistoryData>

    fun getUserSummary(id: Int): Flow<Result<UserResponse>>
    /**
     * One-shot suspending counterpart to the getUserSummary stream, taking the same id.
     */
    suspend fun fetchUserSummary(id: Int): Result<UserResponse>

    fun getUserProfileStream(): Flow<Result<UserProfileResponse>>

    fun downloadData(): Completable

    fun checkUsernameExists(username: String): Single<BaseResponseV2<CheckUsernameExistsResponse?>>

    /**
     * friendId is nullable, while userId is always required.
     */
    fun getFriendsList(userId: Int, friendId: Long?): Flow<Result<List<ShredNotification>>>

    /**
     * The Completable reports only completion or an error, with no value.
     */
    fun checkSubscription(): Completable

    fun reportAppVersion(appVersion: String): Completable

    fun getUserStats(): Single<BaseResponseV2<ActiveUsersResponse?>>
}
