package app.landing;

import android.content.Context;

import app.shred.android.feature.start.StartActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * HiltStartActivity's constructor creates this listener, and onContextAvailable(Context) performs that activity's
 * one-time injection.
 */
public class StartActivityContextListener implements OnContextAvailableListener {
  public final HiltStartActivity activity;

  public StartActivityContextListener(HiltStartActivity hiltStartActivity) {
    activity = hiltStartActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    final HiltStartActivity activity = this.activity;
    // If injection has already happened, just bail
    if (activity.injected) {
      return;
    }
    // The flag is set before injecting, so a failure during injection is not retried on a later
    // call.
    activity.injected = true;
    // HiltStartActivity is the parent, but Hilt looks for the specific child entry point
    ((StartActivityInjector) activity.generatedComponent()).injectStartActivity((StartActivity) activity);
  }
}
