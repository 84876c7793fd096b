// Stand-in for the Facebook SDK's LoginManager. Facebook's sign-in (its app or site) cannot be
// reached here, so the sign-in is completed on this device: with the Facebook profile that was put
// on the device (setDeviceAccount), a log-in succeeds with that profile's token; with none, the
// user has nothing to sign in with and the log-in is cancelled. Results arrive on the main thread,
// as the SDK's do.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {
  private static final LoginManager INSTANCE = new LoginManager();

  private FacebookCallback<LoginResult> callback;
  private Map<String, String> deviceAccount;

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  /** Puts a Facebook profile on this device, or removes it with a null token. */
  public synchronized void setDeviceAccount(String token, String userId, String name, String email) {
    if (token == null) {
      deviceAccount = null;
      return;
    }
    Map<String, String> account = new HashMap<>();
    account.put("token", token);
    account.put("id", userId);
    account.put("name", name);
    account.put("email", email);
    deviceAccount = account;
  }

  public synchronized void registerCallback(CallbackManager callbackManager,
      FacebookCallback<LoginResult> callback) {
    this.callback = callback;
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    logIn();
  }

  public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
    logIn();
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }

  /** The profile whose token this is, or null. */
  public synchronized Map<String, String> profileFor(AccessToken token) {
    if (token == null || deviceAccount == null || !deviceAccount.get("token").equals(token.getToken())) {
      return null;
    }
    return deviceAccount;
  }

  private synchronized void logIn() {
    FacebookCallback<LoginResult> target = callback;
    Map<String, String> account = deviceAccount;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (target == null) {
        return;
      }
      if (account == null) {
        target.onCancel();
        return;
      }
      AccessToken token = new AccessToken(account.get("token"), account.get("id"));
      AccessToken.setCurrentAccessToken(token);
      target.onSuccess(new LoginResult(token));
    });
  }
}
