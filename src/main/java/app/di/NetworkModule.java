/*
 * Builds the network stack in one direction. The token service feeds the AuthInterceptor inside
 * the singleton ApiClientFactory, and every API here is created from that factory. SafeApiCaller
 * combines the failure mapper, the retry check, the auth-needed check and the re-authenticator,
 * which refreshes tokens through TokenRepository. The auth repository at the end draws on the
 * APIs, the caller, the token service, the preferences and the billing manager.
 */
package app.di;

import android.content.Context;
import app.auth.reauth.AuthNeededInterpreter;
import app.auth.reauth.AuthNeededInterpreterImpl;
import app.auth.reauth.Reauthenticator;
import app.auth.reauth.ReauthenticatorImpl;
import app.auth.retry.RetryableFailureChecker;
import app.auth.retry.RetryableFailureCheckerImpl;
import app.auth.service.ApiTokenService;
import app.auth.service.AuthRepository;
import app.auth.service.TokenRepository;
import app.auth.service.impl.AuthRepositoryImpl;
import app.auth.service.impl.TokenRepositoryImpl;
import app.billing.subscription.BillingManager;
import app.shred.android.common.network2.ApiCallHandlerImpl;
import app.shred.android.common.network2.SafeApiCaller;
import app.shred.android.common.network2.ShredApiFailureInterpreter;
import app.shred.android.crash.WorkoutCrashLogger;
import app.shred.android.data.api.TokenApi;
import app.shred.android.data.api.impl.AuthApiImpl;
import app.shred.android.data.api.impl.UserApiImpl;
import app.shred.android.data.interceptor.AuthInterceptor;
import app.shred.android.preferences.PreferenceStore;
import app.shred.android.ui.listener.ErrorListener;
import app.shred.android.ui.workout2.FailureMapper;
import app.shred.android.ui.workout2.WorkoutView;
import app.shred.network.api.ApiClientFactory;
import app.shred.network.api.AuthApi;
import app.shred.network.api.UserApi2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import kotlinx.coroutines.Dispatchers;

/** The server's APIs and the session: tokens, re-authentication and retries, log-in. */
@Module
public abstract class NetworkModule {

  @Provides
  @Singleton
  static ApiClientFactory apiClientFactory(ApiTokenService tokens) {
    // A singleton, so every Retrofit client comes from one factory holding one interceptor bound
    // to the token service.
    return new ApiClientFactory(new AuthInterceptor(tokens));
  }

  @Provides
  static AuthApi authApi(ApiClientFactory factory) {
    return new AuthApiImpl(factory);
  }

  @Provides
  static UserApi2 userApi(ApiClientFactory factory) {
    return new UserApiImpl(factory);
  }

  @Provides
  @Singleton
  static TokenApi tokenApi(ApiClientFactory factory) {
    // Created from the converter client, the same one MainModule uses for SubscriptionApi; scoped
    // because create builds a new proxy on each call.
    return factory.getConverterRetrofit().create(TokenApi.class);
  }

  @Provides
  static FailureMapper failureMapper() {
    return new ShredApiFailureInterpreter();
  }

  @Provides
  static AuthNeededInterpreter authNeededInterpreter() {
    return new AuthNeededInterpreterImpl();
  }

  @Provides
  static RetryableFailureChecker retryableFailureChecker(AuthNeededInterpreter authNeeded) {
    // The auth-needed binding is unscoped, so this checker and SafeApiCaller each get their own
    // AuthNeededInterpreter.
    return new RetryableFailureCheckerImpl(authNeeded);
  }

  @Provides
  @Singleton
  static TokenRepository tokenRepository(TokenApi tokenApi, ApiTokenService tokens,
      PreferenceStore preferences) {
    // A singleton, so every Reauthenticator, which is built anew on each injection, reaches the
    // same token repository.
    return new TokenRepositoryImpl(tokenApi, tokens, preferences);
  }

  @Provides
  static Reauthenticator reauthenticator(ApiTokenService tokens, TokenRepository tokenRepository) {
    return new ReauthenticatorImpl(tokens, tokenRepository);
  }

  /** Calls run on the IO dispatcher and are tried up to three times. */
  @Provides
  static SafeApiCaller safeApiCaller(FailureMapper failures, RetryableFailureChecker retryable,
      AuthNeededInterpreter authNeeded, Reauthenticator reauthenticator) {
    // Unscoped: each injection builds a new caller over the same singleton-backed pieces. The IO
    // dispatcher is passed here, while the class-media managers get the main one.
    return new ApiCallHandlerImpl(failures, retryable, authNeeded, reauthenticator, Dispatchers.getIO(), 3L);
  }

  @Provides
  static WorkoutView workoutView(FirebaseCrashlytics crashlytics) {
    // This same Crashlytics-backed binding is what AppComponent exposes to the worker factory as
    // its error logger.
    return new WorkoutCrashLogger(crashlytics);
  }

  @Provides
  @Singleton
  static BillingManager billingManager(Context context, WorkoutView errors, ErrorListener analytics) {
    // A singleton, so every auth repository, each built anew on injection, receives the same
    // billing manager.
    return new BillingManager(context, errors, analytics);
  }

  @Provides
  static AuthRepository authRepository(AuthApi authApi, UserApi2 userApi, TokenApi tokenApi,
      SafeApiCaller safeApiCaller, ApiTokenService tokens, PreferenceStore preferences,
      BillingManager billing) {
    return new AuthRepositoryImpl(authApi, userApi, tokenApi, safeApiCaller, tokens, preferences, billing);
  }
}
