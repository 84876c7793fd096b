package app.landing;

import app.shred.android.ui.sound.SoundActivity;

import d1.t.r0;

public abstract class HiltStartActivity extends SoundActivity
    implements g1.a.b.b {
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  public volatile g1.a.a.c.c.a activityComponentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public HiltStartActivity() {
    // The listener keeps this instance and injects it at most once, however often it is invoked.
    k(new StartActivityContextListener(this));
  }

  /**
   * Lazily creates the component manager and returns its generated component.
   */
  public final Object generatedComponent() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new g1.a.a.c.c.a(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  /**
   * Provides the default ViewModel factory for this activity.
   */
  @Override
  public r0.b m() {
    return f1.n.a.a.w0(this);
  }
}
