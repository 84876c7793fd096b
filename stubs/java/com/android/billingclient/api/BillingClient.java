// Stand-in for Google Play Billing 4 (com.android.billingclient:billing). The real client talks to the Play
// Store app's billing service, which cannot run here. This one plays that service for the app's two
// subscription products and answers as for a user who has paid for nothing: purchase flows open but never
// complete and queryPurchases finds nothing, unless a test's own call sets how the next flows end
// (setTestPurchase / setTestPurchaseFailure). Purchases bought that way stay owned until resetTestStore().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {

  /** Response codes of billing calls. */
  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
  }

  /** Product types. */
  public @interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  // MARK: the store: its catalogue, what the user owns, and how the next purchase flows end

  /** The products the app's store listing offers. */
  private static final List<SkuDetails> CATALOGUE = List.of(
      new SkuDetails("com.shred.android.subscription.monthly", SkuType.SUBS, "Monthly subscription",
          14_990_000L, "USD", "P1M", ""),
      new SkuDetails("com.shred.android.subscription.year7daytrial", SkuType.SUBS, "Yearly subscription",
          99_990_000L, "USD", "P1Y", "P7D"));

  private static final List<Purchase> owned = new ArrayList<>();
  private static String nextPurchaseToken;
  private static int nextFailureCode = BillingResponseCode.OK;

  /**
   * Test hook: from now on the user completes purchase flows and pays; the purchase carries this token.
   * Null: flows stay open without an answer again (the default).
   */
  public static synchronized void setTestPurchase(@Nullable String purchaseToken) {
    nextPurchaseToken = purchaseToken;
    nextFailureCode = BillingResponseCode.OK;
  }

  /** Test hook: from now on purchase flows end with this response code (e.g. ERROR) and no purchase. */
  public static synchronized void setTestPurchaseFailure(int responseCode) {
    nextPurchaseToken = null;
    nextFailureCode = responseCode;
  }

  /** Test hook: the user owns nothing again and purchase flows stay open without an answer. */
  public static synchronized void resetTestStore() {
    owned.clear();
    nextPurchaseToken = null;
    nextFailureCode = BillingResponseCode.OK;
  }

  // MARK: the client

  private final PurchasesUpdatedListener listener;
  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(@NonNull Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;
    private boolean pendingPurchases;

    private Builder() {
    }

    public Builder enablePendingPurchases() {
      pendingPurchases = true;
      return this;
    }

    public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      if (!pendingPurchases) {
        throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
      }
      return new BillingClient(listener);
    }
  }

  /** Connects at once: the store is always there. */
  public void startConnection(@NonNull BillingClientStateListener stateListener) {
    ready = true;
    stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
  }

  public void endConnection() {
    ready = false;
  }

  public boolean isReady() {
    return ready;
  }

  /** The listed products of the requested type and ids, answered at once. */
  public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener responseListener) {
    if (!ready) {
      responseListener.onSkuDetailsResponse(disconnected(), null);
      return;
    }
    List<SkuDetails> found = new ArrayList<>();
    for (SkuDetails details : CATALOGUE) {
      if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
        found.add(details);
      }
    }
    responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found);
  }

  /** The user's purchases of this type that the store holds. */
  public Purchase.PurchasesResult queryPurchases(@NonNull String skuType) {
    if (!ready) return new Purchase.PurchasesResult(disconnected(), null);
    List<Purchase> result = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (Purchase purchase : owned) {
        if (typeOf(purchase.getSkus().get(0)).equals(skuType)) result.add(purchase);
      }
    }
    return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""), result);
  }

  /**
   * Opens the purchase flow. Its end reaches this client's PurchasesUpdatedListener on the main thread, as
   * the test hooks say; with no hook the user never finishes it and no answer comes.
   */
  public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
    if (!ready) return disconnected();
    String sku = params.getSkuDetails().getSku();
    if (typeOf(sku).isEmpty()) return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + sku);
    final BillingResult outcome;
    final List<Purchase> purchases;
    synchronized (BillingClient.class) {
      if (ownedPurchase(sku) != null) {
        outcome = BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
        purchases = null;
      } else if (nextFailureCode != BillingResponseCode.OK) {
        outcome = BillingResult.of(nextFailureCode, "Purchase failed");
        purchases = null;
      } else if (nextPurchaseToken != null) {
        Purchase purchase = new Purchase(sku, nextPurchaseToken, "GPA." + UUID.randomUUID(), System.currentTimeMillis(),
            Purchase.PurchaseState.PURCHASED, params.getObfuscatedAccountId());
        owned.add(purchase);
        outcome = BillingResult.of(BillingResponseCode.OK, "");
        purchases = List.of(purchase);
      } else {
        return BillingResult.of(BillingResponseCode.OK, "");
      }
    }
    main.post(() -> listener.onPurchasesUpdated(outcome, purchases));
    return BillingResult.of(BillingResponseCode.OK, "");
  }

  /** Acknowledges an owned purchase, answered at once. */
  public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
      @NonNull AcknowledgePurchaseResponseListener responseListener) {
    if (!ready) {
      responseListener.onAcknowledgePurchaseResponse(disconnected());
      return;
    }
    Purchase found = null;
    synchronized (BillingClient.class) {
      for (Purchase purchase : owned) {
        if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) found = purchase;
      }
      if (found != null) found.acknowledge();
    }
    responseListener.onAcknowledgePurchaseResponse(found != null
        ? BillingResult.of(BillingResponseCode.OK, "")
        : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
  }

  private static Purchase ownedPurchase(String sku) {
    for (Purchase purchase : owned) {
      if (purchase.getSkus().contains(sku)) return purchase;
    }
    return null;
  }

  private static String typeOf(String sku) {
    for (SkuDetails details : CATALOGUE) {
      if (details.getSku().equals(sku)) return details.getType();
    }
    return "";
  }

  private static BillingResult disconnected() {
    return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
  }
}
