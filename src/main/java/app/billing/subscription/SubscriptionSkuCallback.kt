/*
 * Turns the SKU details returned by a Play Billing query into subscribe analytics events for one
 * completed purchase. For each SkuDetails whose sku appears in the purchase's skus, it builds a
 * subscription PaymentContext. That context takes the order id and formatted purchase time from
 * the purchase, and the currency code and micro-unit price from the SKU. It wraps the context in a
 * SubscribeEvent and passes it to the presenter's analytics tracker.
 */
package app.billing.subscription

import app.analytics.snowplow.contexts.PaymentContext
import app.analytics.snowplow.events.SubscribeEvent
import app.shred.android.util.formatTimestamp
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class SubscriptionSkuCallback(private val presenter: BillingManager, private val purchase: Purchase) :
    SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(
        skuBillingResult: BillingResult,
        list: MutableList<SkuDetails>?
    ) {
        // A null list sends nothing, and so does a list in which no SKU matches the purchase.
        if (list != null) {
            list.filter { skuDetails -> skuDetails.sku in purchase.skus }
                .forEach { skuDetails ->
                    presenter.analyticsTracker.onError(
                        SubscribeEvent(PaymentContext(
                            purchase.orderId,
                            skuDetails.sku,
                            PaymentContext.TransactionType.SUB,
                            formatTimestamp(purchase.purchaseTime),
                            skuDetails.priceCurrencyCode,
                            skuDetails.priceAmountMicros,
                            skuDetails.priceCurrencyCode))
                    )
                }
        }
    }
}
