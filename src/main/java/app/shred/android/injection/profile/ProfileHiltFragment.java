/*
 * Base for ProfileFragment that hooks it into Hilt on top of BaseFragment2. When the fragment
 * attaches, initializeComponentContext wraps the host context. The first time, it also injects the
 * fragment through ProfileFragmentInjector, which it obtains from the lazily created
 * FragmentComponentManager. The inflater and the default ViewModel factory use the same wrapper
 * and Hilt factories, so views and view models see the fragment's component.
 */
package app.shred.android.injection.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.shred.android.feature.profile.ProfileFragment;
import app.shred.android.util2.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfileHiltFragment extends BaseFragment2
        implements GeneratedComponentManager {

    @Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is created only in
        // initializeComponentContext.
        return componentContext;
    }

    /**
     * Assigned once, on the first attach, and kept afterwards; the Activity overload of onAttach
     * checks it against the new host.
     */
    public ContextWrapper componentContext;

    /**
     * Ensures injectProfileFragment runs at most once per instance.
     */
    public boolean injected;

    // Wraps the parent context once and injects this fragment the first time.
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() to get the real host context, since this class overrides
            // getContext to return the wrapper.
            Context parentContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            if (!injected) {
                injected = true;
                ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Safe to run after the other onAttach overload, because the null check on
        // componentContext makes repeated calls do nothing.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the superclass's inflater on each call, so views inflated
        // here resolve the fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapped context from an earlier attach must belong to the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies Hilt's fragment factory, so view models obtained without an explicit factory
        // get their dependencies injected.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Read without the lock in generatedComponent; volatile ensures a manager assigned under
     * componentLock is seen fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes through the single manager instance created above.
        return componentManager.generatedComponent();
    }
}
