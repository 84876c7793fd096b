// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

/** What a purchase flow buys (one product) and for whom (the app's obfuscated account and profile ids). */
public class BillingFlowParams {
  private SkuDetails skuDetails;
  private String obfuscatedAccountId;
  private String obfuscatedProfileId;

  SkuDetails getSkuDetails() {
    return skuDetails;
  }

  String getObfuscatedAccountId() {
    return obfuscatedAccountId;
  }

  String getObfuscatedProfileId() {
    return obfuscatedProfileId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private SkuDetails skuDetails;
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;

    private Builder() {
    }

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
      this.obfuscatedAccountId = obfuscatedAccountId;
      return this;
    }

    public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
      this.obfuscatedProfileId = obfuscatedProfileId;
      return this;
    }

    public BillingFlowParams build() {
      if (skuDetails == null) throw new IllegalArgumentException("SkuDetails must be set");
      BillingFlowParams params = new BillingFlowParams();
      params.skuDetails = skuDetails;
      params.obfuscatedAccountId = obfuscatedAccountId;
      params.obfuscatedProfileId = obfuscatedProfileId;
      return params;
    }
  }
}
