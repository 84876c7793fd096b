/*
 * Wraps the Play billing client to look up subscription SKUs, launch their purchase flow and route
 * purchase results back to a caller callback. observePurchaseUpdates must run first. It builds the
 * shared billingClient, wires in PurchaseUpdateListener and starts the connection, and
 * launchPurchaseFlow then looks up SKUs on that client through getSkuDetails. Failures are
 * reported as errors through logBillingFailure, which PurchaseUpdateListener also calls.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.services.analytics.AnalyticsTracker
import app.services.logging.ErrorLogger
import app.shred.android.feature.subscription.billing.BillingFailure
import app.shred.android.util.logError
import app.subscription.billing.BillingPurchase
import app.subscription.billing.SubscriptionProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

/**
 * The underlying BillingClient exists only after observePurchaseUpdates has run; until then every
 * lookup fails and launchPurchaseFlow only logs.
 */
class ShredBillingClientImpl(
    private val context: Context,
    private val errorLoggerService: ErrorLogger,
    val analyticsTracker: AnalyticsTracker,
) : ShredBillingClient {

    /**
     * Shared with PurchaseUpdateListener, which queries SKUs and acknowledges purchases through
     * it. Each observePurchaseUpdates call replaces it.
     */
    var billingClient: BillingClient? = null

    override suspend fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        product: SubscriptionProduct
    ) {
        // Only a client that is built but not ready throws here. A null client passes this check
        // and ends in the onFailure branch below.
        if (billingClient?.isReady == false) {
            throw IllegalStateException("Billing Client is not ready")
        }
        val result = getSkuDetails(
            productId = product.productId,
            rcProduct = ProductType.Subscription
        )
        // The SKU looked up comes from product, not from productId. A non-Ok lookup code is logged
        // instead of launching, and a lookup that could not run reaches onFailure with the generic
        // ERROR code.
        result.onSuccess { (responseCode, skuDetails) ->
            if (responseCode == BillingResponseCode.Ok) {
                // The given id is passed as both the obfuscated account and profile id.
                val billingParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails[0])
                    .setObfuscatedAccountId(productId)
                    .setObfuscatedProfileId(productId)
                    .build()
                billingClient?.launchBillingFlow(activity, billingParams)
            } else {
                logBillingFailure(responseCode.code)
            }
        }
        result.onFailure {
            logBillingFailure(BillingClient.BillingResponseCode.ERROR)
        }
    }

    override suspend fun observePurchaseUpdates(
        onResult: (Result<Pair<BillingResponseCode, BillingPurchase?>>) -> Unit
    ) {
        // The billing library requires pending purchases to be enabled before build succeeds.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(PurchaseUpdateListener(this, onResult))
            .build()
        // startConnection returns at once, so this function ends before setup completes. Setup
        // failures and disconnections are only logged, with no retry.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (BillingResponseCode.fromCode(result.responseCode) != BillingResponseCode.Ok) {
                    logBillingFailure(result.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
                errorLoggerService.logError(Error("Billing Service Disconnected"))
            }
        })
    }

    suspend fun getSkuDetails(
        productId: String,
        rcProduct: ProductType
    ): Result<Pair<BillingResponseCode, List<SkuDetails>>> {
        val result = billingClient?.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setType(rcProduct.productId)
                .setSkusList(listOf(productId))
                .build()
        )
        val list = result?.skuDetailsList ?: emptyList()
        // A null client gives a null result and thus FailedToGetSkuDetails. Any answer from the
        // service counts as success carrying its code, and a null details list becomes empty, so
        // an Ok code can arrive with no SKUs.
        return result?.let {
            Result.success(
                Pair(
                    BillingResponseCode.fromCode(it.billingResult.responseCode),
                    list
                )
            )
        }
            ?: Result.failure(BillingFailure.FailedToGetSkuDetails)
    }

    fun logBillingFailure(
        responseCode: Int?,
    ) {
        // A null code prints as null; for example, code 3 gives "Billing failed with code 3".
        val message = "Billing failed with code $responseCode"
        errorLoggerService.logError(Error(message))
    }
}
