/*
 * Gives a FitnessTestCircuitFragment its dependency component and injects it. Attaching runs
 * initializeComponentContext, which wraps the host context. Only on that first pass does it hand
 * the fragment to the component through FitnessTestCircuitFragmentInjector. The component comes
 * from a FragmentComponentManager that generatedComponent builds on demand, and the wrapped
 * contexts from getContext and onGetLayoutInflater resolve through it.
 */
package app.registration.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.feature.registration.presentation.FitnessTestCircuitFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Wraps the fragment's context for the component and injects the fragment on first attach.
public abstract class HiltFitnessTestCircuitFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first call the lock is skipped, and the inner check
        // stops two threads from each creating a manager.
        if(componentManager == null) {
            synchronized(componentLock){
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }

            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, so view models requested through the default provider can
        // be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        // Guarded on componentContext, so both onAttach overloads may call this, and only the
        // first call wraps and injects.
        if(componentContext == null) {
            Context originalContext = super.getContext();
            componentContext = new FragmentContextWrapper(originalContext, this);
            if(!injected) {
                // The flag is raised before the call, so a failed injection is not retried.
                injected = true;
                ((FitnessTestCircuitFragmentInjector)generatedComponent()).injectFitnessTestCircuitFragment(((FitnessTestCircuitFragment)this));
            }
        }
    }

    public HiltFitnessTestCircuitFragmentBase() {
    }

    /**
     * Hands the layout id to Fragment, whose default onCreateView inflates it.
     */
    public HiltFitnessTestCircuitFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context tied to this fragment, not the
        // bare host.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // True on a first attach or on a repeat with the same activity; otherwise checkState
        // throws an IllegalStateException.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
