/*
 * Registers an ActivityLifecycleListener built around this registrar with the given Application,
 * so the application reports activity lifecycle events to it from construction on.
 */
package app.lifecycle;

import android.app.Application;

public class ActivityLifecycleRegistrar {
  public final Application application;
  public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  public ActivityLifecycleRegistrar(Application application) {
    this.application = application;
    if (lifecycleCallbacks != null) {
      application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    lifecycleCallbacks = new ActivityLifecycleListener(this);
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }
}
