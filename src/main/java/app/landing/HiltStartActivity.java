/*
 * Gives an activity a lazily built Hilt activity component and Hilt's ViewModel factory. The
 * constructor registers a StartActivityContextListener. When a context becomes available, that
 * listener sets the injected flag and injects the activity through generatedComponent(). The
 * lock-guarded manager and the injected flag are the state the two classes share.
 */
package app.landing;

import app.shred.android.ui.sound.SoundActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltStartActivity extends SoundActivity
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public HiltStartActivity() {
    addOnContextAvailableListener(new StartActivityContextListener(this));
  }

  /**
   * Lazily creates the component manager and returns its generated component.
   */
  public final Object generatedComponent() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager. Because the field is volatile, the published instance is visible to
        // readers outside the lock.
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  /**
   * Provides the default ViewModel factory for this activity.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
