/*
 * Builds the session classes by hand and joins them. An encrypted preference store and an
 * in-memory Room database back ApiTokenServiceImpl, which AuthInterceptor reads for the Retrofit
 * clients of ApiClientFactory. ApiCallHandlerImpl wraps each API call: its interpreters decide
 * whether a failure needs authentication or a retry, and ReauthenticatorImpl renews tokens through
 * TokenRepositoryImpl. Before each test, signIn logs the account in through AuthApiImpl and stores
 * both tokens. Each test then tells the server to expire them and watches how safeApiCall and the
 * screens react.
 */
package app.shred.android.ui.login

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.reauth.AuthNeededInterpreterImpl
import app.auth.reauth.ReauthenticatorImpl
import app.auth.retry.RetryableFailureCheckerImpl
import app.auth.service.impl.ApiTokenServiceImpl
import app.auth.service.impl.TokenRepositoryImpl
import app.shred.android.common.network.ShredApiFailure
import app.shred.android.common.network2.ApiCallHandlerImpl
import app.shred.android.common.network2.ShredApiFailureInterpreter
import app.shred.android.data.api.TokenApi
import app.shred.android.data.api.impl.AuthApiImpl
import app.shred.android.data.database.ShredDatabase
import app.shred.android.data.interceptor.AuthInterceptor
import app.shred.android.feature.start.StartActivity
import app.shred.android.preferences.EncryptedPreferenceStore
import app.shred.network.api.ApiClientFactory
import androidx.navigation.Navigation
import app.main.ActionNavToClassFeedFragment
import app.shred.android.R
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.buildActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Session upkeep: the session's classes joined as the app's network module joins them. An expired
 * access token is refreshed and the call retried; an expired refresh token ends the session and
 * sends the user to log in.
 */
@RunWith(RobolectricTestRunner::class)
class SessionUpkeepTest {
    private val server = TestServer.server
    private val email = "eve.session@example.com"
    /**
     * These three are assigned in signIn before every test, and the tests use them directly.
     */
    private lateinit var tokens: ApiTokenServiceImpl
    private lateinit var tokenApi: TokenApi
    private lateinit var caller: ApiCallHandlerImpl

    @Before
    fun signIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = EncryptedPreferenceStore(
            context.getSharedPreferences("session_test", Context.MODE_PRIVATE), context, emptyList(),
            FirebaseCrashlytics.getInstance()
        )
        // The tests read tokens straight from the test thread. Room rejects main-thread queries
        // unless allowMainThreadQueries is set.
        val database = Room.inMemoryDatabaseBuilder(context, ShredDatabase::class.java).allowMainThreadQueries().build()
        tokens = ApiTokenServiceImpl(preferences, database, FirebaseCrashlytics.getInstance())
        val factory = ApiClientFactory(AuthInterceptor(tokens))
        tokenApi = factory.converterRetrofit.create(TokenApi::class.java)
        val authNeeded = AuthNeededInterpreterImpl()
        // One AuthNeededInterpreterImpl instance goes to both the retry checker and the handler,
        // so both classify an authentication failure the same way.
        caller = ApiCallHandlerImpl(
            ShredApiFailureInterpreter(), RetryableFailureCheckerImpl(authNeeded), authNeeded,
            ReauthenticatorImpl(tokens, TokenRepositoryImpl(tokenApi, tokens, preferences)), Dispatchers.IO, 3
        )
        // The account may already exist on the server from an earlier run of this setup, so it is
        // created only when missing.
        if (server.account(email) == null) server.state().createAccount(email, "pw-1", "Eve", "Stone")
        // blockingFirst waits on this thread for the log-in answer. Both tokens are stored,
        // because a refresh needs the refresh token as well as the access token.
        val answer = AuthApiImpl(factory).login(email, "pw-1").blockingFirst()
        tokens.setAccessToken(answer.accessToken!!.accessToken)
        tokens.setRefreshToken(answer.accessToken!!.refreshToken)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        val expired = tokens.getAccessToken()
        // false expires only the access token. The refresh test below passes true to make the
        // refresh token unusable too.
        server.state().expireTokens(email, false)
        // me() first fails on the expired access token. The handler then refreshes through the
        // refresh token and repeats the call, so a success plus a changed access token proves both
        // steps ran.
        val result = runBlocking { caller.safeApiCall { tokenApi.me() } }
        assertTrue(result.isSuccess)
        assertEquals(email, result.getOrThrow().response!!.email)
        assertNotEquals(expired, tokens.getAccessToken())
    }

    @Test
    fun anExpiredRefreshTokenEndsTheSessionAndOpensLogIn() {
        // A StartActivity is open first, so that when the session ends there is a screen from
        // which the log-in screen gets launched.
        val screen = buildActivity(StartActivity::class.java).setup().get()
        server.state().expireTokens(email, true)
        val result = runBlocking { caller.safeApiCall { tokenApi.me() } }
        // With no usable refresh token, the call fails with AuthRequiredError and the stored
        // access token is cleared.
        assertEquals(ShredApiFailure.AuthRequiredError, result.exceptionOrNull())
        assertNull(tokens.getAccessToken())
        // The jump to the log-in screen is posted to the main looper, so it runs only after this
        // idle.
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredRefreshTokenOnTheClassFeedOpensLogInOnce() {
        server.state().createAccount("ivy.session@example.com", "secret-1", "Ivy", "Stone")
        val screen = signedInMainScreen("ivy.session@example.com")
        server.state().expireTokens("ivy.session@example.com", true)
        // Opening the class feed makes the app call the server with the expired tokens.
        Navigation.findNavController(screen, R.id.nav_main_host_fragment).navigate(ActionNavToClassFeedFragment(null, null))
        waitFor("the log-in screen") { shadowOf(screen).peekNextStartedActivity() != null }
        // Taking the first log-in intent with nextStartedActivity both removes it from the queue
        // and starts LoginActivity from it. The test then idles about 100 × 20 ms, roughly two
        // seconds, and expects no second log-in intent.
        buildActivity(LoginActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
