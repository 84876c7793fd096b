/*
 * Supplies Hilt injection to MeasurementSettingsFragment on top of BaseFragment2, through a
 * fragment component created on first request. Either onAttach overload calls
 * initializeComponentContext, which wraps the host context in a FragmentContextWrapper and then
 * injects this through MeasurementSettingsFragmentInjector. The wrapper serves as the fragment's
 * context, and the inflater is rewrapped the same way. onAttach(Activity) rejects an attach to an
 * activity other than the one found behind the existing wrapper.
 */
package app.shred.android.feature.accountSettings.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.feature.accountSettings.MeasurementSettingsFragment;
import app.shred.android.util2.BaseFragment2;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MeasurementSettingsFragmentBase extends BaseFragment2 implements GeneratedComponentManager<Object> {


    /**
     * Volatile so that the unlocked null check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Only one ContextWrapper can be associated with a fragment.
    public ContextWrapper contextWrapper;

    // injected is the flag to indicate whether fragment is injected with components.
    public boolean injected = false;

    // Lazily creates the component manager once, then returns its component.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();

    }

    /** @return the injected context */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() because this class's getContext returns the wrapper, which
            // is still null at this point.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                // Guard against calling injection more than once.
                injected = true;
                // Throws ClassCastException if the component does not implement
                // MeasurementSettingsFragmentInjector; injected is already true by then.
                MeasurementSettingsFragmentInjector comps = (MeasurementSettingsFragmentInjector) generatedComponent();
                // The cast to MeasurementSettingsFragment also fails for any other subclass of
                // this base.
                comps.injectMeasurementSettingsFragment((MeasurementSettingsFragment) this);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context bound to this fragment rather than only the host.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //只能绑定一个Activity component
        ContextWrapper wrappedActivity = contextWrapper;
        // The check passes only when no wrapper exists yet or when findActivity of the existing wrapper is
        // this same activity.
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // A no-op once the wrapper exists, so running it from both overloads injects at most once.
        initializeComponentContext();
    }


}
