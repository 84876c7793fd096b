/*
 * Wraps a Play Billing client that starts connecting as soon as the object is built. Setup
 * failures, disconnects and failed updates are reported as errors through the WorkoutView's
 * showError. As the client's purchase listener, it handles only the first purchase of an OK
 * update: it queries that purchase's subscription sku details and acknowledges it if it is
 * purchased but not yet acknowledged. hasActiveSubscription checks the client's subscription
 * purchases against a fixed sku list and answers false until the connection is ready.
 */
package app.billing.subscription

import android.content.Context
import app.shred.android.ui.listener.ErrorListener
import app.shred.android.ui.workout2.WorkoutView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class BillingManager(
    context: Context,
    private val errorLoggerService: WorkoutView,
    val analyticsTracker: ErrorListener
) : PurchasesUpdatedListener {

    /**
     * setListener(this) routes every purchase update to onPurchasesUpdated; the library requires
     * pending purchases to be enabled before build.
     */
    private var billingClient: BillingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    /**
     * The connection is started once here; until setup finishes, isReady is false, so
     * hasActiveSubscription returns false.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCodeAsInt = billingResult.responseCode
                if (responseCodeAsInt != BillingClient.BillingResponseCode.OK) {
                    logBillingError(responseCodeAsInt)
                }
            }

            override fun onBillingServiceDisconnected() {
                val error = Error("Billing Service Disconnected")
                // The message was set just above, so orEmpty only satisfies the nullable type.
                errorLoggerService.showError(error, error.message.orEmpty())
            }

        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        when {
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                // Any further purchases in the same update are not looked at.
                if (purchases.size > 0) {
                    val purchase = purchases[0]

                    val param = SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.SUBS)
                        .setSkusList(purchase.skus)
                        .build()

                    // The query runs asynchronously, and its result goes to a callback that keeps
                    // the purchase it was made for.
                    billingClient.querySkuDetailsAsync(
                        param,
                        SubscriptionSkuCallback(
                            purchase
                        )
                    )

                    // Acknowledge the subscription purchase if that hasn't happened yet
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        !purchase.isAcknowledged
                    ) {
                        // Purchases in the pending state skip acknowledgement and are only
                        // acknowledged on a later update that reports them as purchased.
                        val purchaseToken = purchase.purchaseToken
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params, acknowledgeListener)
                    }
                }
            }
            // A user cancel is logged like any other code, and an OK result with a null list falls
            // to the else branch and is logged with OK's own code.
            responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                logBillingError(responseCode)
            }
            else -> {
                logBillingError(responseCode)
            }
        }
    }

    fun hasActiveSubscription(): Boolean {
        if (billingClient.isReady) {
            // Reads the client's current subscription purchases synchronously instead of waiting
            // for a callback.
            val purchases: Purchase.PurchasesResult =
                billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            // A null purchases list makes any return null, and comparing with true turns that into
            // false.
            return purchases.purchasesList?.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    it.skus.any { sku -> SUBSCRIPTION_SKUS.contains(sku) }
            } == true
        }
        return false
    }

    /**
     * A null code is still logged, as "Billing failed with code null".
     */
    fun logBillingError(errorCode: Int?) {
        val error = Error("Billing failed with code $errorCode")
        errorLoggerService.showError(error, error.message.orEmpty())
    }


    private inner class SubscriptionSkuCallback(private val purchase: Purchase) :
        SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            billingResult: BillingResult,
            skuDetailsList: List<SkuDetails>?
        ) {
        }
    }

    companion object {
        private object acknowledgeListener : AcknowledgePurchaseResponseListener {
            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            }
        }

        // Subscriptions that count as an active subscription
        val SUBSCRIPTION_SKUS = listOf(
            "com.shred.android.subscription.monthly",
            "com.shred.android.subscription.year7daytrial"
        )
    }

}
