/*
 * Hooks the workout start selection fragment into Hilt. The first onAttach, through either
 * overload, wraps the host context in a FragmentContextWrapper for this fragment, stores it and
 * calls inject. inject hands the fragment to injectWorkoutStartSelectionFragment only once,
 * because of the injected flag. getContext returns the stored wrapper, not the host context, and
 * so yields null before attach.
 */
package app.shred.android.feature.workout.presentation.workoutSelection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import app.shred.android.feature.workout.presentation.selection.WorkoutStartSelectionFragmentInjector;

public abstract class Hilt_WorkoutStartSelectionFragment extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Guards against double injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WorkoutStartSelectionFragmentInjector) this.generatedComponent()).injectWorkoutStartSelectionFragment((app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            // Taken from super because the overriding getContext returns componentContext, which
            // is still null here.
            Context baseContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(baseContext, this);
            this.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The framework inflater is rewrapped with this fragment, so views inflated from it can
        // reach the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater wrappedInflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return wrappedInflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is accepted only when findActivity of the existing wrapper equals this activity. The
        // message is passed to Preconditions.checkState otherwise.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Same lazy setup as the Context overload; after a checked re-attach the wrapper exists
        // and this block is skipped.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(baseContext, this);
            this.inject();
        }
    }
}
