/*
 * Implements RegistrationApi by building the registration payload from the onboarding settings and
 * sending it either as an e-mail sign-up or as a Facebook provider login. Both paths turn the
 * resulting token stream into a Completable through the register extension. That extension chains
 * three stages in order: checking the response and storing tokens, fetching the current user with
 * tokenApi.me and saving it to the preference store, then saving the AppsFlyer install source. The
 * returned Completable completes only after all three stages have signalled success.
 */
package app.shred.registration.data.api

import app.shred.analytics.appsflyer.AppsFlyerRepository
import app.analytics.snowplow.events.CompleteOnboardingEvent
import app.analytics.mixpanel.events.CompletedRegistrationEvent
import app.shred.android.ui.listener.ErrorListener
import app.shred.android.ui.workout2.WorkoutView
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.preferences.PreferenceStore
import app.shred.network.api.AuthApi
import app.auth.service.ApiTokenService
import app.shred.android.data.api.TokenApi
import app.shred.android.data.api.response.AccessTokenResponse
import app.shred.android.data.service.exception.RegistrationErrorException
import app.shred.android.data.service.exception.UserNotFoundException
import app.shred.android.data.api.request2.RegisterWithEmailRequest
import app.shred.android.data.api.request2.RegisterWorkoutSettings
import app.shred.android.logic.settings.contract.RegistrationApi
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable

class RegistrationRepositoryImpl(
    private val registerApi: RegisterApi,
    private val authApi: AuthApi,
    private val apiTokenService: ApiTokenService,
    private val apiCallHandler: SafeApiCaller,
    private val tokenApi: TokenApi,
    private val shredAppSettings: PreferenceStore,
    private val analyticsTracker: ErrorListener,
    private val appsFlyerRepository: AppsFlyerRepository,
    private val errorLoggerService: WorkoutView,
) : RegistrationApi {
    override fun registerWithEmail(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        workoutsNumberInPlanning: Int,
        gender: String,
        environmentType: String,
        goalType: String,
        coachingStyle: String,
        trainingIntensity: String,
        trainingPlan: String,
        trainingComplexity: String,
        trainingType: String,
        homeTrainingType: String,
    ): Completable {
        // Both sign-up paths pass RegisterWorkoutSettings arguments in the same positional order,
        // so a change to its constructor's parameter order must be applied to both calls.
        val requestBody =
            RegisterWithEmailRequest(
                RegisterWithEmailRequest.RegistrationForm(firstName, lastName, email, password),
                settings =
                    RegisterWorkoutSettings(
                        workoutsNumberInPlanning,
                        gender,
                        environmentType,
                        goalType,
                        coachingStyle,
                        trainingIntensity,
                        trainingPlan,
                        trainingComplexity,
                        trainingType,
                        homeTrainingType,
                    ),
            )

        return registerApi
            .registerWithEmail(requestBody)
            .register()
    }

    /**
     * Sends the Facebook token and user id to the provider login endpoint, then follows the same
     * register chain as e-mail sign-up.
     */
    override fun registerWithFacebook(
        fbAccessToken: String,
        fbUserId: String,
        workoutsNumberInPlanning: Int,
        gender: String,
        environmentType: String,
        goalType: String,
        coachingStyle: String,
        trainingIntensity: String,
        trainingPlan: String,
        trainingComplexity: String,
        trainingType: String,
        homeTrainingType: String,
    ): Completable =
        authApi
            .loginWithProvider(fbAccessToken, fbUserId, RegisterWorkoutSettings(
                    workoutsNumberInPlanning,
                    gender,
                    environmentType,
                    goalType,
                    coachingStyle,
                    trainingIntensity,
                    trainingPlan,
                    trainingComplexity,
                    trainingType,
                    homeTrainingType,
                ))
            .register()

    // Stores the tokens, then loads the user, then saves the AppsFlyer info
    fun Observable<AccessTokenResponse>.register(): Completable {
        // Moves the downstream steps onto the io scheduler, so token storage and the later
        // blocking subscriptions run off the calling thread.
        val createRegistrationRequest =
            this
                .observeOn(Schedulers.io())
                .doOnNext(
                    Consumer { response ->
                        if (response.code != 200) {
                            // Any code other than 200 aborts the chain: the exception thrown
                            // inside doOnNext becomes an onError carrying the first server
                            // message, or an empty string when there is no message list.
                            throw RegistrationErrorException(response.message?.get(0).orEmpty())
                        }
                        analyticsTracker.onError(CompleteOnboardingEvent)
                        // Tokens are stored here, before the me request of the next stage is made.
                        apiTokenService.setAccessToken(response.accessToken?.accessToken)
                        apiTokenService.setRefreshToken(response.accessToken?.refreshToken)
                    },
                )
        // fromObservable ignores the items and completes only when the token stream completes, so
        // every emitted response passes the check above before the user is fetched.
        return Completable
            .fromObservable(createRegistrationRequest)
            .andThen(
                CompletableSource { co ->
                    apiCallHandler
                        .safeApiFlow { tokenApi.me() }
                        .asObservable()
                        .blockingSubscribe({ result ->
                            result
                                .onSuccess {
                                    // Saves the returned user and then completes this stage; any
                                    // failed result is reported as UserNotFoundException, whatever
                                    // the underlying cause.
                                    shredAppSettings.saveUser(it.response)
                                    analyticsTracker.onError(CompletedRegistrationEvent)
                                    co.onComplete()
                                }
                                .onFailure { co.onError(UserNotFoundException()) }
                        }, { it.printStackTrace() })
                },
            ).andThen(
                CompletableSource { co ->
                    appsFlyerRepository
                        .saveAppsFlyerInfo(shredAppSettings.appInstallationSource)
                        .asObservable()
                        .blockingSubscribe { result ->
                            result
                                .onSuccess { co.onComplete() }
                                .onFailure {
                                    // A failed AppsFlyer save fails the whole registration, even
                                    // though the tokens and the user are already stored; the error
                                    // is also passed to showError with its fixed message.
                                    Throwable("Unable to save apps flyer info").also { exception ->
                                        errorLoggerService.showError(exception, exception.message)
                                        co.onError(exception)
                                    }
                                }
                        }
                },
            )
    }
}
