// Stand-in for Google Play Billing 4; see BillingClient.
package com.android.billingclient.api;

/** One product as the store lists it. */
public class SkuDetails {
  private final String sku;
  private final String type;
  private final String title;
  private final long priceAmountMicros;
  private final String priceCurrencyCode;
  private final String subscriptionPeriod;
  private final String freeTrialPeriod;

  SkuDetails(String sku, String type, String title, long priceAmountMicros, String priceCurrencyCode,
      String subscriptionPeriod, String freeTrialPeriod) {
    this.sku = sku;
    this.type = type;
    this.title = title;
    this.priceAmountMicros = priceAmountMicros;
    this.priceCurrencyCode = priceCurrencyCode;
    this.subscriptionPeriod = subscriptionPeriod;
    this.freeTrialPeriod = freeTrialPeriod;
  }

  public String getSku() {
    return sku;
  }

  public String getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public long getPriceAmountMicros() {
    return priceAmountMicros;
  }

  public String getPriceCurrencyCode() {
    return priceCurrencyCode;
  }

  /** The price as shown to the user, e.g. "$99.99". */
  public String getPrice() {
    return String.format(java.util.Locale.US, "%s%.2f", "USD".equals(priceCurrencyCode) ? "$" : priceCurrencyCode + " ",
        priceAmountMicros / 1_000_000.0);
  }

  /** ISO 8601 period, e.g. P1M or P1Y. */
  public String getSubscriptionPeriod() {
    return subscriptionPeriod;
  }

  /** ISO 8601 period, e.g. P7D; empty when the product has no free trial. */
  public String getFreeTrialPeriod() {
    return freeTrialPeriod;
  }

  @Override
  public String toString() {
    return "SkuDetails: " + sku + " " + getPrice() + "/" + subscriptionPeriod;
  }
}
