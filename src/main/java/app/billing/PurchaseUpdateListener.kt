/*
 * Receives purchase results from the billing client and passes the first purchase to the caller.
 * On an Ok code it then sends that purchase to analytics through a SKU lookup and acknowledges it.
 * The caller's callback always runs before any lookup, acknowledgement or logging. Every non-Ok
 * code is logged through the shared ShredBillingClientImpl, whose billingClient it reuses.
 */
package app.billing

import app.shred.android.feature.subscription.billing.BillingFailure
import app.shred.android.util.formatTimestamp
import app.subscription.billing.BillingPurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

class PurchaseUpdateListener(
    private val shredClient: ShredBillingClientImpl,
    private val onResult: (Result<Pair<BillingResponseCode, BillingPurchase>>) -> Unit
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = BillingResponseCode.fromCode(billingResult.responseCode)
        // Every purchase is converted but only the first is kept, so a null or empty list leaves
        // first null. The SKU recorded is the purchase's first SKU.
        val first = purchases?.map {
            BillingPurchase(
                it.purchaseToken,
                it.isAcknowledged,
                it.skus.first(),
                it.orderId,
                formatTimestamp(it.purchaseTime)
            )
        }?.firstOrNull()
        // A purchase is reported as success even when the code is not Ok, so callers must check
        // the code. Only a missing purchase becomes FailedToPurchaseItem.
        val transactionResult = if (first != null) {
            Result.success(responseCode to first)
        } else {
            Result.failure(BillingFailure.FailedToPurchaseItem)
        }
        onResult.invoke(transactionResult)
        if (responseCode == BillingResponseCode.Ok) {
            if (first != null) {
                // Look up the purchased subscription to report it to analytics.
                shredClient.billingClient?.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder()
                        .setType("subs")
                        .setSkusList(listOf(first.sku))
                        .build(),
                    SubscriptionSkuDetailsListener(shredClient, first)
                )
            } else {
                shredClient.logBillingFailure(responseCode.code)
            }
            val purchase = purchases?.firstOrNull()
            if (purchase != null) {
                // Purchases that are already acknowledged are skipped, and the acknowledgement
                // outcome is discarded.
                if (!purchase.isAcknowledged) {
                    val token = purchase.purchaseToken
                    shredClient.billingClient?.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(token)
                            .build(),
                        NoOpAcknowledgeListener
                    )
                }
                return
            }
            // Reached only with an Ok code and a null or empty purchase list.
            shredClient.logBillingFailure(responseCode.code)
        } else {
            shredClient.logBillingFailure(responseCode.code)
        }
    }
}
