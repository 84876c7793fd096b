package app.shred.android.data.repository.impl

import app.auth.service.ApiTokenService
import app.notification.model.ShredNotification
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import app.shred.android.data.api.response.CheckUsernameExistsResponse
import app.shred.android.data.api.response.User
import app.shred.android.data.api.response.UserResponseOld
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response2.ActiveUsersResponse
import app.shred.android.data.dao.UserProgressDao
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.service.exception.ServerErrorException
import app.shred.android.feature.profile.followers.data.api.FollowersResponse
import app.shred.android.feature.user.data.UserDataFailure
import app.shred.android.feature.user.data.api.response.UserProfileResponse
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.model.WorkoutHistoryData
import app.shred.android.model.WorkoutItem
import app.shred.android.preferences.PreferenceStore
import app.shred.network.api.ApiClientFactory
import app.shred.network.api.UserApi2
import app.user.model2.UserLastWorkout
import app.user.model2.UserResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.awaitFirst
import retrofit2.Response
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

/**
 * The signed-in user: the profile is read from and written to the server, and the last copy is
 * kept in the preference store (getCachedUser). Workout history progress is cached in the
 * UserProgress table.
 *
 * @param retrofitClient builds the profile calls (followers, base user info); see RetrofitProfileApi.
 * @param userProgressDao the UserProgress table (ShredDatabase.userProgressDao()).
 */
class UserRepositoryImpl(
    private val iUserApi: UserApi2,
    private val retrofitClient: ApiClientFactory,
    private val userProgressDao: UserProgressDao,
    private val apiCallHandler: SafeApiCaller,
    private val apiTokenService: ApiTokenService,
    private val shredAppSettings: PreferenceStore,
) : UserRepository {

    /**
     * Loads the profile from GET /me and stores it, so getCachedUser returns it afterwards. A
     * non-200 code or a missing user fails with ServerErrorException.
     */
    override fun getCurrentUser(): Single<User> =
        iUserApi.getMe()
            .map { response ->
                if (response.code != 200) throw ServerErrorException()
                response.response ?: throw ServerErrorException()
            }
            .doOnSuccess { user -> shredAppSettings.saveUser(user) }

    override fun getCachedUser(): User? = shredAppSettings.user

    /**
     * The stored copy is replaced only after the server accepted the update.
     */
    override fun updateMe(user: User): Completable =
        iUserApi.updateMe(user)
            .doOnComplete { shredAppSettings.saveUser(user) }

    /**
     * True when the server removed the account (code 200). Clearing the local session is left to
     * the caller.
     */
    override fun removeMe(): Single<Boolean> =
        iUserApi.removeMe().map { response -> response.code == 200 }

    override fun registerUser(email: String, password: String, username: String): Single<BaseResponseV2<*>> =
        iUserApi.registerUser(email, password, username).map<BaseResponseV2<*>> { it }

    /**
     * Drops the tokens, the stored user, the cached workout data and every other preference. Runs
     * on the IO scheduler, because the database tables are emptied too.
     */
    override fun logout(): Completable =
        Completable.fromAction {
            apiTokenService.clearSession()
            shredAppSettings.clearAllPreferences()
        }.subscribeOn(Schedulers.io())

    override fun getFollowersData(): Flow<Result<FollowersResponse>> =
        apiCallHandler.safeApiFlow { profileApi().getFollowers() }

    override fun getFollowingsData(): Flow<Result<FollowersResponse>> =
        apiCallHandler.safeApiFlow { profileApi().getFollowings() }

    /**
     * checkLocal is the number of days of progress wanted (the server's period). With
     * forceRefresh, or when no progress of that period is cached, the history comes from the
     * server and replaces the cached progress; otherwise it is read from the cache alone, without
     * a last workout. numOfWorkoutsLastWeek counts the progress entries of the last 7 days. Dates
     * are epoch seconds.
     */
    override fun getWorkoutHistoryData(checkLocal: Int, forceRefresh: Boolean): Observable<WorkoutHistoryData> {
        val cached = Observable.fromCallable {
            WorkoutHistoryData(
                null,
                userProgressDao.getAfter(secondsAgo(checkLocal)),
                userProgressDao.countAfter(secondsAgo(DAYS_IN_WEEK))
            )
        }
        val remote = Observable.defer {
            iUserApi.getUserDataById(shredAppSettings.userId ?: -1, checkLocal.toString())
        }
            .observeOn(Schedulers.io())
            .map { response ->
                val body = response.response
                if (response.code != 200 || body == null) throw ServerErrorException()
                userProgressDao.deleteAll()
                userProgressDao.insertAll(body.progress)
                WorkoutHistoryData(
                    body.lastWorkout?.workout?.let { WorkoutItem(it) },
                    userProgressDao.getAfter(secondsAgo(checkLocal)),
                    userProgressDao.countAfter(secondsAgo(DAYS_IN_WEEK))
                )
            }
        if (forceRefresh) return remote
        return Observable.fromCallable { userProgressDao.countAfter(secondsAgo(checkLocal)) }
            .subscribeOn(Schedulers.io())
            .flatMap { cachedCount -> if (cachedCount > 0) cached else remote }
    }

    override fun getUserSummary(id: Int): Flow<Result<UserResponse>> =
        flow { emit(fetchUserSummary(id)) }

    /**
     * Reads GET /user for the given user. A non-200 code or a missing body fails with
     * UserDataFailure.NoUserFound; network errors are returned as they are.
     *
     * The last workout carries its position (indexes, status, progress id) but no WorkoutDetail:
     * workout and shreds stay null, as no mapper from WorkoutDetailResponse to the WorkoutDetail
     * domain model exists yet.
     */
    override suspend fun fetchUserSummary(id: Int): Result<UserResponse> = runCatching {
        val response = iUserApi.getUserDataById(id, "").awaitFirst()
        val body = response.response
        if (response.code != 200 || body == null) throw UserDataFailure.NoUserFound
        body.toUserResponse()
    }

    override fun getUserProfileStream(): Flow<Result<UserProfileResponse>> =
        apiCallHandler.safeApiFlow { profileApi().getBaseUserInfo() }
            .map { result ->
                result.mapCatching { body -> body.response ?: throw UserDataFailure.NoUserFound }
            }

    override fun downloadData(): Completable = iUserApi.downloadData()

    override fun checkUsernameExists(username: String): Single<BaseResponseV2<CheckUsernameExistsResponse?>> =
        iUserApi.checkUsernameExists(username)
            .map { BaseResponseV2<CheckUsernameExistsResponse?>(it.code, it.message, it.response) }

    /**
     * Reads the in-app notifications (GET /push_notifications): userId is the page size and
     * friendId the timestamp to continue from, null for the first page.
     */
    override fun getFriendsList(userId: Int, friendId: Long?): Flow<Result<List<ShredNotification>>> =
        apiCallHandler.safeApiFlow { iUserApi.fetchNotifications(userId, friendId) }
            .map { result ->
                result.map { body ->
                    body.notifications.map {
                        ShredNotification(
                            id = it.id,
                            message = it.message,
                            type = it.type,
                            date = it.date,
                            avatar = it.avatar,
                            userId = it.userId,
                            displayWeightsOnPublicProfile = it.displayWeightsOnPublicProfile,
                            progressId = it.progressId
                        )
                    }
                }
            }

    /**
     * Completes when GET /subscribed reports an active subscription and fails otherwise, so the
     * subscription check stays in force for callers that gate on it.
     */
    override fun checkSubscription(): Completable =
        iUserApi.checkSubscription()
            .firstOrError()
            .flatMapCompletable { info ->
                if (info.isSubscribed) Completable.complete()
                else Completable.error(IllegalStateException("No active subscription"))
            }

    override fun reportAppVersion(appVersion: String): Completable =
        iUserApi.reportAppVersion(appVersion)

    override fun getUserStats(): Single<BaseResponseV2<ActiveUsersResponse?>> =
        iUserApi.fetchActiveUsers()
            .map { BaseResponseV2<ActiveUsersResponse?>(it.code, it.message, it.response) }

    private fun profileApi(): RetrofitProfileApi =
        retrofitClient.converterRetrofit.create(RetrofitProfileApi::class.java)

    private fun secondsAgo(days: Int): Long =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.DAYS.toSeconds(days.toLong())

    private fun UserResponseOld.toUserResponse(): UserResponse =
        UserResponse(
            user = app.user.model2.User(
                id = user.id,
                firstName = user.firstName,
                lastName = user.lastName,
                email = user.email,
                registrationDateEpochSec = user.registrationDateEpochSec,
                username = user.username,
                settings = user.settings,
                isLiveWorkouts = user.isLiveWorkouts ?: false,
                partOfWorkoutsWithShreds = user.partOfWorkoutsWithShreds,
                workoutQuantity = user.workoutQuantity ?: 0,
            ),
            lastWorkout = lastWorkout?.let {
                UserLastWorkout(
                    workout = null,
                    circuitIndex = it.circuitIndex,
                    exerciseIndex = it.exerciseIndex,
                    lastChangedAt = it.lastChangedAt,
                    workoutStatus = it.workoutStatusOldEntity?.toWorkoutStatus(),
                    setIndex = it.setIndex,
                    progressID = it.progressID,
                    shreds = null,
                )
            },
            trackingInfo = trackingInfo,
        )

    /**
     * Muscle shreds are the quick HIIT workouts and cardio shreds the quick cardio ones. NONE has
     * no status.
     */
    private fun WorkoutStatusOldEntity.toWorkoutStatus(): WorkoutStatus? = when (this) {
        WorkoutStatusOldEntity.REGULAR_IN_PROGRESS -> WorkoutStatus.RegularInProgress
        WorkoutStatusOldEntity.MUSCLE_IN_PROGRESS -> WorkoutStatus.QuickHiitInProgress
        WorkoutStatusOldEntity.CARDIO_IN_PROGRESS -> WorkoutStatus.QuickCardioInProgress
        WorkoutStatusOldEntity.PARTIALLY_COMPLETED -> WorkoutStatus.PartiallyCompleted
        WorkoutStatusOldEntity.COMPLETED -> WorkoutStatus.Completed
        WorkoutStatusOldEntity.JUST_STARTED -> WorkoutStatus.JustStarted
        WorkoutStatusOldEntity.NONE -> null
    }

    /**
     * The profile endpoints of UserApi, on the same kotlinx-serialization client. UserApi itself
     * cannot be built yet (its UserResponseEntity needs the workout entity classes).
     */
    interface RetrofitProfileApi {
        @GET("/followers")
        suspend fun getFollowers(): Response<FollowersResponse>

        @GET("/followings")
        suspend fun getFollowings(): Response<FollowersResponse>

        @GET("/baseUserInfo")
        suspend fun getBaseUserInfo(): Response<BaseResponseV2<UserProfileResponse>>
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
    }
}
