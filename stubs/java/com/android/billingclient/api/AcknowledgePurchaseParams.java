// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
  private String purchaseToken;

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String purchaseToken;

    private Builder() {
    }

    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public AcknowledgePurchaseParams build() {
      if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
      AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
      params.purchaseToken = purchaseToken;
      return params;
    }
  }
}
