/*
 * Models a subscription status reply: overall flag and optional expiry, plus per-source entries
 * each with a required expiry.
 */
package app.subscription.response

data class SubscriptionStatusResponse(
    val isSubscribed: Boolean,
    val validUntilTimeStampMillis: Long?,
    val subscriptions: List<Subscription>,
) {
    data class Subscription(
        val source: String,
        val isSubscribed: Boolean,
        val validUntilTimeStampMillis: Long,
    )
}
