// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Which products to look up: a product type (BillingClient.SkuType) and product ids. */
public class SkuDetailsParams {
  private String skuType;
  private List<String> skusList;

  public String getSkuType() {
    return skuType;
  }

  public List<String> getSkusList() {
    return skusList;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private String skuType;
    private List<String> skusList;

    private Builder() {
    }

    public Builder setType(String type) {
      this.skuType = type;
      return this;
    }

    public Builder setSkusList(List<String> skusList) {
      this.skusList = new ArrayList<>(skusList);
      return this;
    }

    public SkuDetailsParams build() {
      if (skuType == null) throw new IllegalArgumentException("SKU type must be set");
      if (skusList == null) throw new IllegalArgumentException("SKU list must be set");
      SkuDetailsParams params = new SkuDetailsParams();
      params.skuType = skuType;
      params.skusList = skusList;
      return params;
    }
  }
}
