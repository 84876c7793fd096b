/*
 * Gives a CustomWorkoutDialogFragment its dependency component and injects it. Either onAttach
 * overload runs initializeComponentContext, which wraps the host context once. On that first pass
 * it also passes the dialog to the component through CustomWorkoutDialogInjector.
 * generatedComponent builds the FragmentComponentManager on demand, and getContext and
 * onGetLayoutInflater return wrapped contexts that resolve through that component.
 */
package app.shred.android.feature.workout.customWorkout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Wraps the dialog's context for the component and injects the dialog on first attach.
public abstract class HiltCustomWorkoutDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    /**
     * Created on first use in generatedComponent; it is volatile so the unlocked null check sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so the dialog is injected at most once, even if that call
     * throws.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock){
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }

            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before the first attach.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, so view models from the default provider can be created by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            Context originalContext = super.getContext();
            this.componentContext = new FragmentContextWrapper(originalContext, this);
            if(!this.injected) {
                // The casts require the component to implement CustomWorkoutDialogInjector and
                // this instance to be a CustomWorkoutDialogFragment; otherwise a
                // ClassCastException is thrown.
                this.injected = true;
                ((CustomWorkoutDialogInjector)this.generatedComponent()).injectCustomWorkoutDialogFragment(((CustomWorkoutDialogFragment)this));
            }
        }
    }

    public HiltCustomWorkoutDialogBase() {
    }

    /**
     * Passes the layout id to DialogFragment, whose default onCreateView inflates it.
     */
    public HiltCustomWorkoutDialogBase(int layout) {
        super(layout);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context tied to this dialog instead of the bare host.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A repeat attach to a different activity fails, because the wrapper and the injected
        // objects belong to the first activity.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
