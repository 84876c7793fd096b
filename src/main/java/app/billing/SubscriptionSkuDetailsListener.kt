/*
 * Turns a SKU details answer into SubscribeEvent analytics for the purchase passed in by
 * PurchaseUpdateListener, combining the purchase's order id and time with the SKU's price data.
 */
package app.billing

import app.analytics.snowplow.contexts.PaymentContext
import app.analytics.snowplow.events.SubscribeEvent
import app.subscription.billing.BillingPurchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class SubscriptionSkuDetailsListener(
    private val shredClient: ShredBillingClientImpl,
    private val subscription: BillingPurchase
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(skuBillingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        // The result code is not checked. A null list tracks nothing, and only details whose SKU
        // matches the purchase are tracked.
        skuDetails?.filter {
            it.sku == subscription.sku
        }?.forEach {
            shredClient.analyticsTracker.track(
                SubscribeEvent(
                    paymentContext = PaymentContext(
                        transactionId = subscription.orderId,
                        productId = it.sku,
                        transactionType = PaymentContext.TransactionType.SUB,
                        purchaseDate = subscription.purchaseTime,
                        countryCode = it.priceCurrencyCode,
                        amountDisplayed = it.priceAmountMicros,
                        currency = it.priceCurrencyCode,
                    )
                )
            )
        }
    }
}
