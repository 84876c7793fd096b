// Stand-in for Google Play Billing 4 (com.android.billingclient:billing), which needs the Play Store app and
// cannot run here. See BillingClient.
package com.android.billingclient.api;

/** The outcome of a billing call: a BillingClient.BillingResponseCode and a message for developers. */
public final class BillingResult {
  private int responseCode;
  private String debugMessage = "";

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  static BillingResult of(int responseCode, String debugMessage) {
    return newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
  }

  public static final class Builder {
    private int responseCode;
    private String debugMessage = "";

    private Builder() {
    }

    public Builder setResponseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    public Builder setDebugMessage(String debugMessage) {
      this.debugMessage = debugMessage;
      return this;
    }

    public BillingResult build() {
      BillingResult result = new BillingResult();
      result.responseCode = responseCode;
      result.debugMessage = debugMessage;
      return result;
    }
  }
}
