/*
 * Binds a workout page fragment to Hilt. On its first attach it wraps the host context in a
 * FragmentContextWrapper tied to this fragment, then runs member injection through the generated
 * component. getContext returns that wrapper, so it is null until the first onAttach. Layout
 * inflation goes through a second wrapper so that inflated views see the same component. Later
 * attaches keep the first wrapper and never inject again.
 */
package app.shred.android.feature.workout.presentation.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import app.shred.android.feature.workout.session.quickselection.WorkoutPageFragmentInjector;

public abstract class Hilt_WorkoutPageFragment extends BaseFragment {
    /**
     * Null until the first attach; no shown code clears it, so it also marks that setup has
     * already run.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag is set before the injector call, so a second call, even one from inside
        // injection, does nothing.
        if (!this.injected) {
            this.injected = true;
            ((WorkoutPageFragmentInjector) this.generatedComponent()).injectWorkoutPageFragment((app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            // super.getContext is the host's context; this class's own getContext would return the
            // still-null wrapper.
            Context baseContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(baseContext, this);
            this.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater wrappedInflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return wrappedInflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes the check only if findActivity of the current wrapper is this same
        // activity. Otherwise Preconditions.checkState gets false with the message.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(baseContext, this);
            this.inject();
        }
    }
}
