/*
 * Gives LoginActivity Hilt member injection and Hilt's ViewModel factory on top of SoundActivity.
 * A LoginActivityListener added in the constructor injects the activity once its context exists,
 * through the component returned by generatedComponent. That method builds the
 * ActivityComponentManager on first use and reuses it afterwards.
 */
package app.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import app.shred.android.ui.sound.SoundActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginActivityBase extends SoundActivity
        implements GeneratedComponentManager {

    /**
     * Volatile so that a manager assigned inside the lock is fully visible to threads that skip
     * the lock on the first check.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();

    public LoginActivityBase() {
        super();
        // Added before any lifecycle callback, so injection cannot be missed when the context
        // arrives.
        this.addOnContextAvailableListener(new LoginActivityListener(this));
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Set to true by LoginActivityListener just before injecting, which keeps injection to one
     * pass per instance.
     */
    public boolean injected = false;
}
