/*
 * Base for the workout activity that takes part in Hilt injection. The constructor registers a
 * WorkoutActivityContextListener, which injects the activity once a context is available. It does
 * so through the component that generatedComponent obtains from an ActivityComponentManager
 * created lazily under a lock.
 */
package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.sound.SoundActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWorkoutActivity extends SoundActivity implements GeneratedComponentManager<Object> {

  // Generated Component holder support.
  public volatile ActivityComponentManager componentManager;


  /**
   * Read and set by WorkoutActivityContextListener, so injection happens at most once per
   * instance.
   */
  public boolean injected = false;

  public HiltWorkoutActivity() {
    addOnContextAvailableListener(new WorkoutActivityContextListener(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  public final Object componentLock = new Object();

  /** Returns the generated component, creating its manager on first use. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
