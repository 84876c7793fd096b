/*
 * Generic response envelope with a status code, an optional message and a payload of type T;
 * kotlinx.serialization fills missing fields with 0 and null.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponseV2<T>(
	@SerializedName("code")
	val code: Int = 0,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("response")
	val response: T? = null
)
