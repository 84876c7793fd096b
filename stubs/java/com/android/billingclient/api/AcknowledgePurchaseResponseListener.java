// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
