/*
 * Signs a new account in through the log-in screen, then places RegisterSubscriptionFragment, with
 * a gender argument, in a RegistrationActivity. Each test primes BillingClient's test store with a
 * purchase, a failure or nothing, and presses a purchase control. Outcomes are checked in three
 * places: the activity the screen starts, the purchases SubscriptionEndpoints records on the
 * server, and the SubscriptionService held by the fragment's SubscriptionViewModel. After each
 * test the test store is reset, so primed results do not carry over.
 */
package app.shred.android.ui.subscription

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.registration.presentation.RegistrationActivity
import app.shred.android.logic.subscription.SubscriptionViewModel
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.subscription.SubscriptionService
import app.subscription.data.SubscriptionRepositoryImpl
import app.testing.TestServer
import app.testing.waitFor
import app.testing.buildActivity
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import stubs.server.SubscriptionEndpoints

/**
 * Subscribing after sign-up (RegisterSubscriptionFragment, put in the registration activity the way
 * GetMyPlanFragment puts it there), against the Play Billing stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    private val server = TestServer.server

    @After
    fun closeTheStore() {
        BillingClient.resetTestStore()
    }


    /** Logs in through the log-in screen, then opens the subscription screen. */
    private fun subscriptionScreen(email: String): RegisterSubscriptionFragment {
        server.state().createAccount(email, "secret-1", "Sam", "Pay")
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("secret-1")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        waitFor("the log-in") { shadowOf(login).peekNextStartedActivity() != null }
        // Takes the log-in screen's intent off the queue, so the later startedActivity checks see
        // only what the subscription screen starts.
        shadowOf(login).nextStartedActivity

        val host = buildActivity(RegistrationActivity::class.java).setup().get()
        val screen = RegisterSubscriptionFragment().apply { arguments = bundleOf("gender" to "female") }
        // The fragment replaces the activity's whole content. commitNow attaches it at once, so
        // requireView works after the looper idles.
        host.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen, RegisterSubscriptionFragment::class.java.simpleName)
            .commitNow()
        ShadowLooper.idleMainLooper()
        return screen
    }

    /** The subscription status the app's gates read, as the screen's view model holds it. */
    private fun RegisterSubscriptionFragment.subscriptions(): SubscriptionService =
        ViewModelProvider(this).get(SubscriptionViewModel::class.java).subscriptionRepository

    private fun RegisterSubscriptionFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun RegisterSubscriptionFragment.startedActivity() =
        shadowOf(requireActivity()).peekNextStartedActivity()?.component?.className

    @Test
    fun anUnpaidUserSeesTheProductsAndTheGatesStayShut() {
        val email = "una.unpaid@example.com"
        val screen = subscriptionScreen(email)
        val view = screen.requireView()
        // The yearly price per month is 99.99 / 12 = 8.3325, shown as $8.33.
        assertEquals("Yearly: \$99.99/year", view.findViewById<TextView>(R.id.price2_text)!!.text.toString())
        assertEquals("\$8.33/month, billed annually", view.findViewById<TextView>(R.id.price3_text)!!.text.toString())
        assertEquals(4, view.findViewById<RecyclerView>(R.id.carousel_recyclerview)!!.adapter!!.itemCount)

        // The purchase flow opens, but the user never pays.
        screen.click(R.id.button_continue)
        // With nothing primed, the purchase flow never returns a result. The screen gets about 200
        // ms of idling and must still show no change.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

        assertFalse(screen.requireActivity().isFinishing)
        assertNull(screen.startedActivity())
        assertTrue(SubscriptionEndpoints.purchases(server, email).isEmpty())
        val subscriptions = screen.subscriptions()
        assertFalse(runBlocking { subscriptions.hasSubscription() })
        // isSubscribed returns a Result, so getOrThrow surfaces any failure before comparing.
        assertFalse(runBlocking { subscriptions.isSubscribed() }.getOrThrow())
        assertFalse(server.account(email).subscribed)
    }

    @Test
    fun aPurchaseIsSentToTheServerAndOpensTheGates() {
        val email = "pat.paid@example.com"
        val screen = subscriptionScreen(email)
        val subscriptions = screen.subscriptions()
        // The primed token must reach the server unchanged as the purchase's purchaseToken.
        BillingClient.setTestPurchase("play-token-pat")

        screen.click(R.id.button_continue)
        waitFor("the main screen") { screen.startedActivity() != null }

        assertEquals(MainActivity::class.java.name, screen.startedActivity())
        val purchase = SubscriptionEndpoints.purchases(server, email).single()
        assertEquals("play-token-pat", purchase.purchaseToken())
        assertEquals("com.shred.android.subscription.year7daytrial", purchase.subscriptionId())
        assertTrue(server.account(email).subscribed)
        assertTrue(runBlocking { subscriptions.hasSubscription() })
        assertTrue(runBlocking { subscriptions.isSubscribed() }.getOrThrow())
        // shouldAskToSubscribe is read through the cast to SubscriptionRepositoryImpl.
        assertFalse(runBlocking { (subscriptions as SubscriptionRepositoryImpl).shouldAskToSubscribe() })
    }

    @Test
    fun aFailedPurchaseShowsTheScreensError() {
        val email = "fay.failed@example.com"
        val screen = subscriptionScreen(email)
        // BillingResponseCode.ERROR has the value 6 in Play Billing, which is the code the awaited
        // Crashlytics log message carries.
        BillingClient.setTestPurchaseFailure(BillingClient.BillingResponseCode.ERROR)

        // The monthly option text also starts a purchase, so the failure path is reached through
        // it.
        screen.click(R.id.pay_for_month_text)
        waitFor("the billing error") {
            ShadowLog.getLogsForTag("Crashlytics").any { it.throwable?.message == "Billing failed with code 6" }
        }

        assertFalse(screen.requireActivity().isFinishing)
        assertNull(screen.startedActivity())
        assertTrue(SubscriptionEndpoints.purchases(server, email).isEmpty())
        assertFalse(server.account(email).subscribed)
    }
}
