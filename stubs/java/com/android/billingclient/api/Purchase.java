// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** A purchase the store holds for the user: its products, token, order id, time and state. */
public class Purchase {
  private final ArrayList<String> skus;
  private final String purchaseToken;
  private final String orderId;
  private final long purchaseTime;
  private final int purchaseState;
  private final String obfuscatedAccountId;
  private boolean acknowledged;

  Purchase(String sku, String purchaseToken, String orderId, long purchaseTime, int purchaseState,
      String obfuscatedAccountId) {
    this.skus = new ArrayList<>(List.of(sku));
    this.purchaseToken = purchaseToken;
    this.orderId = orderId;
    this.purchaseTime = purchaseTime;
    this.purchaseState = purchaseState;
    this.obfuscatedAccountId = obfuscatedAccountId;
  }

  public ArrayList<String> getSkus() {
    return new ArrayList<>(skus);
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public String getOrderId() {
    return orderId;
  }

  /** Milliseconds since the epoch. */
  public long getPurchaseTime() {
    return purchaseTime;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  public boolean isAutoRenewing() {
    // This stub derives the value from the state, so every PURCHASED purchase counts as renewing;
    // the real library reads the purchase's own autoRenewing field.
    return purchaseState == PurchaseState.PURCHASED;
  }

  public int getQuantity() {
    // This stub always returns 1; the real library reads the quantity from the purchase data and
    // uses 1 only when it is absent.
    return 1;
  }

  String getObfuscatedAccountId() {
    return obfuscatedAccountId;
  }

  void acknowledge() {
    acknowledged = true;
  }

  @Override
  public String toString() {
    return "Purchase " + orderId + " " + skus + " token=" + purchaseToken + " acknowledged=" + acknowledged;
  }

  /** Values of getPurchaseState(). */
  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  /** What queryPurchases answers. */
  public static class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
      this.billingResult = billingResult;
      this.purchasesList = purchasesList;
    }

    public BillingResult getBillingResult() {
      return billingResult;
    }

    public int getResponseCode() {
      return billingResult.getResponseCode();
    }

    public List<Purchase> getPurchasesList() {
      return purchasesList;
    }
  }
}
