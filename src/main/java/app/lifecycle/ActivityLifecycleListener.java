package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The callbacks one ActivityLifecycleRegistrar registers on its application. It holds the
 * registrar that made it and reacts to no lifecycle event itself.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
  public final ActivityLifecycleRegistrar registrar;

  public ActivityLifecycleListener(ActivityLifecycleRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
