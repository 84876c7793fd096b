/*
 * Interface for starting a purchase flow for a SKU and for receiving purchase updates as a
 * response code with an optional purchase, or a failure.
 */
package app.billing

import android.app.Activity
import app.subscription.billing.BillingPurchase
import app.subscription.billing.SubscriptionProduct

interface BillingLauncher {
    suspend fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        productType: SubscriptionProduct
    )

    suspend fun observePurchaseUpdates(
        onPurchaseUpdate: (Result<Pair<BillingResponseCode, BillingPurchase?>>) -> Unit
    )
}
