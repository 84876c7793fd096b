/*
 * Decodes the subscription status reply: an overall flag, an optional expiry in seconds, and
 * optional entries for each source.
 */
package app.shred.android.feature.subscription.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStatusResponseEntity(
    @SerialName("is_subscribed")
    val isSubscribed: Boolean,
    @SerialName("valid_until")
    val validUntilTimeStampSeconds: Long?,
    @SerialName("subscriptions")
    val subscriptions: List<SubscriptionEntity>?,
) {
    @Serializable
    data class SubscriptionEntity(
        @SerialName("source")
        val source: String,
        @SerialName("is_subscribed")
        val isSubscribed: Boolean,
        @SerialName("valid_until")
        val validUntilTimeStampSeconds : Long,
    )
}
