/*
 * Signs a user in, then loads, corrects and stores their profile. Both login methods pass their
 * API stream to handleAuthResponse, which stores the returned tokens through ApiTokenService and
 * only then fetches the user together with the subscription state. Missing settings are filled
 * with defaults and the user is saved in PreferenceStore. If anything changed, the corrected user
 * is sent back to the server. Failures reach the returned Completable: a non-200 login as
 * UserNotFoundException, and fetch or update errors as ServerErrorException.
 */
package app.auth.service.impl

import app.auth.service.ApiTokenService
import app.auth.service.AuthRepository
import app.billing.subscription.BillingManager
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.data.api.TokenApi
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingComplexityType
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.request2.RegisterWorkoutSettings
import app.shred.android.data.api.response.AccessTokenResponse
import app.shred.android.data.api.response.User
import app.shred.android.data.service.exception.ServerErrorException
import app.shred.android.data.service.exception.UserNotFoundException
import app.shred.network.api.AuthApi
import app.shred.network.api.UserApi2
import app.shred.android.preferences.PreferenceStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import java.util.Locale

class AuthRepositoryImpl(
    private val iAuthApi: AuthApi,
    private val iUserApi: UserApi2,
    private val tokenApi: TokenApi,
    private val apiCallHandler: SafeApiCaller,
    private val apiTokenService: ApiTokenService,
    private val shredAppSettings: PreferenceStore,
    val billingHelper: BillingManager,
): AuthRepository {

    override fun loginWithFacebook(
        fbAccessToken: String,
        fbUserId: String,
        registerWorkoutSettings: RegisterWorkoutSettings?
    ): Completable {
        return handleAuthResponse(iAuthApi.loginWithProvider(fbAccessToken, fbUserId, registerWorkoutSettings))
    }

    /**
     * The returned Completable finishes only after two things: the login stream completes, and the
     * post-login user update has reported completion or failure through the inner observer.
     */
    private fun handleAuthResponse(loginObservable: Observable<AccessTokenResponse>): Completable {
        // Pairs the user from tokenApi.me() with the subscription check. A failed check is turned
        // into a not-subscribed response, so a failed check alone does not error this stream.
        val getMeUseCase: Observable<Pair<User, Boolean>> = Observable.combineLatest(
            apiCallHandler.safeApiFlow { tokenApi.me() }.asObservable(),
            iUserApi.checkSubscription()
                .onErrorReturn(SubscriptionErrorFallback),
            UserWithSubscriptionCombiner(this)
        )
        // Each login response is checked on the IO scheduler. A code other than 200 throws
        // UserNotFoundException, which fails the Completable before any user fetch starts.
        return Completable.fromObservable(
            loginObservable
                .observeOn(Schedulers.io())
                .doOnNext { response ->
                    if (response.code != 200) throw UserNotFoundException()
                    // Either token becomes null when the response carries no access token object.
                    apiTokenService.setAccessToken(response.accessToken?.accessToken)
                    apiTokenService.setRefreshToken(response.accessToken?.refreshToken)
                }
        ).andThen(
            CompletableSource { co ->
                getMeUseCase
                    .doOnError(ServerErrorMapper(co))
                    .blockingSubscribe({ (user, _) ->
                        var userOutdated = false
                        // Each missing setting gets a default and flags the user for upload. When
                        // settings itself is null, every check is true but the safe-call
                        // assignments do nothing, so userOutdated still becomes true. Example: if
                        // only trainingType is missing, it becomes GYM_STANDARD and updateMe is
                        // called once.
                        if (user.settings?.coachingStyle == null) {
                            user.settings?.coachingStyle = CoachingStyle.POSITIVE
                            userOutdated = true
                        }
                        if (user.settings?.trainingIntensity == null) {
                            user.settings?.trainingIntensity = TrainingIntensity.REGULAR
                            userOutdated = true
                        }
                        if (user.settings?.trainingType == null) {
                            user.settings?.trainingType = TrainingType.GYM_STANDARD
                            userOutdated = true
                        }
                        if (user.settings?.homeTrainingType == null) {
                            user.settings?.homeTrainingType = TrainingType.BODYWEIGHT_BASIC
                            userOutdated = true
                        }
                        if (user.settings?.skillLevel == null) {
                            user.settings?.skillLevel = TrainingEnvironmentType.INTERMEDIATE
                            userOutdated = true
                        }
                        if (user.settings?.trainingComplexity == null) {
                            user.settings?.trainingComplexity = TrainingComplexityType.SIMPLE
                            userOutdated = true
                        }
                        // The language is only replaced when it is already set and differs from
                        // the language code of the default locale. For example, an English
                        // locale gives "en".
                        if (user.settings?.languageCode != null &&
                            user.settings?.languageCode != Locale.getDefault().language
                        ) {
                            user.settings?.languageCode = Locale.getDefault().language
                            userOutdated = true
                        }
                        // Stored with the defaults filled in, so later saves of the user send them too.
                        shredAppSettings.saveUser(user)
                        (if (userOutdated) iUserApi.updateMe(user) else Completable.complete())
                            .doOnComplete {
                                // The outer Completable completes only here, after the optional
                                // update. Callers therefore see success once the corrected user
                                // has been accepted or no update was needed.
                                co.onComplete()
                            }
                            .doOnError {
                                // An update failure is reported as ServerErrorException whatever
                                // its cause.
                                co.onError(ServerErrorException())
                            }
                            .subscribe({}, {})
                    }, {})
            }
        )
    }

    /**
     * Email login shares the same token storage and user correction path as Facebook login.
     */
    override fun login(email: String, password: String): Completable {
        return handleAuthResponse(iAuthApi.login(email, password))
    }

    /**
     * Password reset bypasses handleAuthResponse, so no tokens or user data change.
     */
    override fun resetPassword(email: String): Completable {
        return iAuthApi.resetPassword(email)
    }

}
