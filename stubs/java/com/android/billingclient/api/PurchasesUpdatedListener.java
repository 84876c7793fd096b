// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hears the end of each purchase flow: the response code and, when something was bought, the purchases. */
public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable java.util.List<Purchase> purchases);
}
