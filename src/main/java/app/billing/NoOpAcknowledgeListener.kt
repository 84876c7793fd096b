package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

// The outcome of acknowledging a purchase is ignored.
object NoOpAcknowledgeListener : AcknowledgePurchaseResponseListener {
    /**
     * An acknowledgement failure is neither logged nor retried.
     */
    override fun onAcknowledgePurchaseResponse(it: BillingResult) {}
}
