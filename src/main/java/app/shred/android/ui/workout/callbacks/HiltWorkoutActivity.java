package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.sound.SoundActivity;

public abstract class HiltWorkoutActivity extends SoundActivity implements g1.a.b.b {

  // Generated Component holder support.
  public volatile g1.a.a.c.c.a componentManager;


  public boolean injected = false;

  public HiltWorkoutActivity() {
    // The listener reads and sets this instance's injected flag, so the activity is injected at
    // most once.
    k(new WorkoutActivityContextListener(this));
  }

  @Override
  public d1.t.r0.b m() {
    return f1.n.a.a.w0(this);
  }

  public final Object componentLock = new Object();

  /** Returns the generated component, creating its manager on first use. */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates exactly one manager per activity, even
    // when the first calls race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g1.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
