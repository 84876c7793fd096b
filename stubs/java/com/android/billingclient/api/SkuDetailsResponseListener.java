// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SkuDetailsResponseListener {
  void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable java.util.List<SkuDetails> skuDetailsList);
}
