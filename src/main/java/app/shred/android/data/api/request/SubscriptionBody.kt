/*
 * Gson body that pairs a purchase token with its subscription id; is_test defaults to false.
 */
package app.shred.android.data.api.request

import com.google.gson.annotations.SerializedName

data class SubscriptionBody(
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("subscription_id") val subscriptionId: String,
    @SerializedName("is_test") val isTest: Boolean = false
)
