/*
 * Owns a lazily built Hilt activity component and arranges for the concrete activity to be
 * injected by RegistrationContextListener once a context is available. The listener reads and sets
 * the public injected flag held here.
 */
package app.registration.inject;

import app.shred.android.ui.sound.SoundActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableRegistrationActivity extends SoundActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent; componentLock guards the
     * first construction.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through this activity use Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    public InjectableRegistrationActivity() {
        // Injects this activity once a context becomes available.
        addOnContextAvailableListener(new RegistrationContextListener(this));
    }
}
