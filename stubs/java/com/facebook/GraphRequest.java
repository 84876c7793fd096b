// Stand-in for the Facebook SDK's Graph API request. Only the "me" request is made; it answers
// with the requested fields of the profile signed in on this device (see login/LoginManager).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.facebook.login.LoginManager;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  /** Answers on the main thread; with no signed-in profile for the token the answer has no object. */
  public void executeAsync() {
    new Handler(Looper.getMainLooper()).post(() -> {
      JSONObject object = me();
      callback.onCompleted(object, new GraphResponse(object));
    });
  }

  private JSONObject me() {
    Map<String, String> profile = LoginManager.getInstance().profileFor(accessToken);
    if (profile == null) {
      return null;
    }
    String fields = parameters.getString("fields", "id,name");
    JSONObject object = new JSONObject();
    try {
      for (String field : fields.split(",")) {
        String value = profile.get(field.trim());
        if (value != null) {
          object.put(field.trim(), value);
        }
      }
    } catch (JSONException e) {
      throw new FacebookException(e.getMessage());
    }
    return object;
  }
}
