// Stand-in for the library billing-ktx 4 (com.android.billingclient.api), which is not served here.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The two values a SkuDetailsResponseListener receives. */
data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

/** Suspends until querySkuDetailsAsync reports its result. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (continuation.isActive) {
                continuation.resume(SkuDetailsResult(billingResult, skuDetailsList))
            }
        }
    }
