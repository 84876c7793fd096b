/*
 * Implements BillingLauncher by passing each call, arguments unchanged, to the injected
 * ShredBillingClient, so it adds no behavior of its own.
 */
package app.billing

import android.app.Activity
import app.subscription.billing.BillingPurchase
import app.subscription.billing.SubscriptionProduct

class ShredBillingLauncher(private val shredBillingClient: ShredBillingClient) : BillingLauncher {
    /**
     * Expression body: returns what the client's suspend call returns and stays suspended for as
     * long as that call does.
     */
    override suspend fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        productType: SubscriptionProduct
    ) = shredBillingClient.launchPurchaseFlow(
        activity,
        sku,
        productType
    )

    override suspend fun observePurchaseUpdates(
        onPurchaseUpdate: (Result<Pair<BillingResponseCode, BillingPurchase?>>) -> Unit
    ) {
        shredBillingClient.observePurchaseUpdates(onPurchaseUpdate)
    }
}
