/*
 * Connects the training fragment to Hilt by giving it a FragmentContextWrapper as its context and
 * calling bindTrainingFragment on the generated component once. Whichever onAttach overload runs
 * first builds the wrapper from the host context and injects; until then getContext returns null.
 * onGetLayoutInflater wraps each inflater it returns with the same fragment, so inflated views use
 * its component.
 */
package app.shred.android.ui.main.training;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseFragment;
import app.shred.android.ui.main.training.listeners.TrainingFragmentListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TrainingFragment extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * Set true before the bind call, so later inject calls from either onAttach overload are
     * no-ops.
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
            ((TrainingFragmentListener) this.generatedComponent()).bindTrainingFragment((app.shred.android.ui.main.training.TrainingFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Skipped when the other onAttach overload has already built the wrapper, so injection is
        // not repeated.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(baseContext, this);
            this.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call, each bound to this fragment.
        LayoutInflater wrappedInflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return wrappedInflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the activity that findActivity returns for the current wrapper, or
        // Preconditions.checkState receives false.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(baseContext, this);
            this.inject();
        }
    }
}
