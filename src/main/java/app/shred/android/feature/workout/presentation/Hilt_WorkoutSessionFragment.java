/*
 * Adds a context wrapper and a one-time injection to a nav-host fragment, both done on the first
 * attach. Both onAttach overloads test componentContext, so whichever runs first with it null
 * creates the FragmentContextWrapper and calls inject. Re-attaching to a different Activity fails
 * the state check. getContext returns that wrapper instead of the host context, and
 * onGetLayoutInflater wraps the superclass inflater the same way.
 */
package app.shred.android.feature.workout.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseNavHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Extends BaseNavHostFragment rather than BaseFragment, but its attach and inject flow matches the
 * other fragments here.
 */
public abstract class Hilt_WorkoutSessionFragment extends BaseNavHostFragment {
    public ContextWrapper componentContext;

    public boolean injected;

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void inject() {
        // Inject Fragment members.
        if (!injected) {
            injected = true;
            ((app.shred.android.feature.workout.circuit.WorkoutSessionFragmentListener)generatedComponent()).injectWorkoutSessionFragment((WorkoutSessionFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Called before the wrapper is built so that super.getContext() returns the context of the
        // host that was just attached.
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext =
                        new FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on each call, so inflated views see this fragment's context and
        // not the bare host's.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // False only when a wrapper exists and findActivity of it is not this activity, as when one
        // instance is attached to a second Activity.
        boolean valid =
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
            valid,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        if (this.componentContext == null) {
            this.componentContext =
                        new FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }
}
