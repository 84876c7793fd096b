/*
 * Subscription status model annotated for both Gson and kotlinx.serialization, so either library
 * maps is_subscribed and valid_until onto the same two properties.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscribedInfoResponse(
	@SerializedName("is_subscribed") @SerialName("is_subscribed") val isSubscribed: Boolean,
	@SerializedName("valid_until") @SerialName("valid_until") val validUntil: Int
)
