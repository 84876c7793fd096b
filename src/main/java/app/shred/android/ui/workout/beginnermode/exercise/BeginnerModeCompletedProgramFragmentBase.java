/*
 * Prepares a fragment for Hilt injection. On the first attach, initializeComponentContext wraps
 * the host context in a FragmentContextWrapper, which getContext returns from then on. In the same
 * step it injects the fragment through BeginnerModeCompletedProgramInjector, taken from a
 * FragmentComponentManager that is built lazily. Layout inflation and the default ViewModel
 * factory use the same fragment-bound context and component, and reattaching to a different
 * activity fails a state check.
 */
package app.shred.android.ui.workout.beginnermode.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.ui.workout.beginnermode.BeginnerModeCompletedProgramFragment;
import app.shred.android.util2.BaseFragment2;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BeginnerModeCompletedProgramFragmentBase extends BaseFragment2 implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Created on first use by generatedComponent with double-checked locking on componentLock;
     * volatile lets threads that skip the lock see a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Set to true before inject runs, so injection happens at most once for this instance.
     */
    public boolean injected;

    public BeginnerModeCompletedProgramFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run initializeComponentContext.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    // Wraps the attached context once and injects the fragment on first use.
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must call super.getContext(): the overridden getContext returns componentContext,
            // which is still null at this point.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // The casts below throw ClassCastException unless the component implements
                // BeginnerModeCompletedProgramInjector and this instance is a
                // BeginnerModeCompletedProgramFragment.
                this.injected = true;
                ((BeginnerModeCompletedProgramInjector) generatedComponent()).inject((BeginnerModeCompletedProgramFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // androidx Fragment.onAttach(Context) already calls onAttach(Activity) when the host has
        // an activity, so this call then does nothing because of the null check.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rewrapped so views inflated for this fragment receive a context tied to
        // it rather than the bare host context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // sameActivity is false only when a wrapper already exists and findActivity of it is not this
        // activity. The first attach always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
