/*
 * Billing errors, as feature failures: SKU details could not be fetched, or an item could not be
 * bought.
 */
package app.shred.android.feature.subscription.billing

import app.shred.android.common.error.Failure

sealed class BillingFailure : Failure.FeatureFailure() {
    object FailedToGetSkuDetails : BillingFailure()
    object FailedToPurchaseItem : BillingFailure()
}
