// Stand-in for the Facebook SDK (facebook-core/-login), whose sign-in needs the Facebook app or
// site, which cannot be reached here. See login/LoginManager for how a sign-in completes.
package com.facebook;

/** The token of a completed Facebook sign-in. */
public class AccessToken {
  private static AccessToken current;

  private final String token;
  private final String userId;

  public AccessToken(String token, String userId) {
    this.token = token;
    this.userId = userId;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  public static void setCurrentAccessToken(AccessToken token) {
    current = token;
  }
}
