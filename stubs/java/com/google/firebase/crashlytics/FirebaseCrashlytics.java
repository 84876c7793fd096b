// Stand-in for Firebase Crashlytics, whose reports need a Firebase project and its server, which
// cannot be had here. It keeps the user id, the custom keys and the recorded exceptions of this
// process, and writes each report to the log.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
  private static final String TAG = "Crashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private String userId = "";
  private final Map<String, String> customKeys = new LinkedHashMap<>();
  private final List<Throwable> recorded = new ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void setUserId(String id) {
    userId = id;
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  public synchronized void recordException(Throwable throwable) {
    recorded.add(throwable);
    Log.w(TAG, "user " + userId + " " + customKeys, throwable);
  }
}
