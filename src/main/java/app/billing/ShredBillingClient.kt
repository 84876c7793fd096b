/*
 * Declares the purchase-launch and purchase-update callback calls that ShredBillingLauncher
 * forwards to; both signatures match BillingLauncher's members one for one.
 */
package app.billing

import android.app.Activity
import app.subscription.billing.BillingPurchase
import app.subscription.billing.SubscriptionProduct

interface ShredBillingClient {
    suspend fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        productType: SubscriptionProduct
    )

    suspend fun observePurchaseUpdates(
        onPurchaseUpdate: (Result<Pair<BillingResponseCode, BillingPurchase?>>) -> Unit
    )
}
