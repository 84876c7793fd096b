/*
 * Generic wrapper pairing a code with an optional payload, null when absent.
 */
package app.shred.android.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val code: Int,
    val response: T? = null
)
