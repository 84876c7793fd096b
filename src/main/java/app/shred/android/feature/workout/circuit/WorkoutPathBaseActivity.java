/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and registers
 * WorkoutPathActivityInjector at construction, so injection happens when the context first becomes
 * available.
 */
package app.shred.android.feature.workout.circuit;

import androidx.lifecycle.ViewModelProvider;

import app.shred.android.ui.sound.SoundActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WorkoutPathBaseActivity extends SoundActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WorkoutPathBaseActivity() {
        // Registered in the constructor so the listener is in place before any context callback
        // fires.
        addOnContextAvailableListener(new WorkoutPathActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the locked second check keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
