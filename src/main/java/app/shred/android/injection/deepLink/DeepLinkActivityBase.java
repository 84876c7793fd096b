/*
 * Base activity that connects a subclass to Hilt's activity component. Its constructor registers a
 * DeepLinkActivityContextListener, and that listener performs injection once a context becomes
 * available. generatedComponent lazily creates the ActivityComponentManager that the listener
 * casts to DeepLinkActivityInjector. Default view models come from Hilt's activity factory.
 */
package app.shred.android.injection.deepLink;

import androidx.lifecycle.ViewModelProvider;

import app.shred.android.ui.sound.SoundActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

@SuppressWarnings("unused")
public abstract class DeepLinkActivityBase extends SoundActivity implements GeneratedComponentManager {

    // Boolean flag that keeps track of whether the Activity is injected
    public boolean injected = false;

    /**
     * Created on first use in generatedComponent; volatile lets the unlocked null check see a
     * manager built by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public DeepLinkActivityBase() {
        super();
        // Registered in the constructor so that injection happens when the context becomes
        // available, before the activity's own creation code runs.
        this.addOnContextAvailableListener(new DeepLinkActivityContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Delegates to the manager on every call; the manager, not this class, decides whether a
        // component is reused.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation through Hilt so that view models get their injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
