/*
 * Carries one purchase's token, acknowledgement state, sku, order id and time.
 */
package app.subscription.billing

data class BillingPurchase(
    val purchaseToken : String,
    val isAcknowledged : Boolean,
    val sku : String,
    val orderId : String,
    val purchaseTime : String
)
