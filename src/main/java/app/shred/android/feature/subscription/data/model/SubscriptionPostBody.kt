/*
 * JSON body for the Android purchase POST, whose fields map to snake_case keys through
 * kotlinx.serialization.
 */
package app.shred.android.feature.subscription.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPostBody(
    @SerialName("purchase_token")
    val purchaseToken: String,
    @SerialName("subscription_id")
    val subscriptionId: String,
    @SerialName("is_test")
    val isTest: Boolean,
)
