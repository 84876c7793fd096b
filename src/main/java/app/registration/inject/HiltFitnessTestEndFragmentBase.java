package app.registration.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.feature.registration.presentation.FitnessTestEndFragment;

import d1.t.r0;

// Wraps the fragment's context for the component and injects the fragment on first attach.
public abstract class HiltFitnessTestEndFragmentBase extends Fragment implements g1.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Volatile is required for the double-checked locking in generatedComponent to publish the
     * manager whole.
     */
    public volatile g1.a.a.c.c.e componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so the fragment is injected at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            synchronized(componentLock){
                if(componentManager == null) {
                    componentManager = new g1.a.a.c.c.e(this);
                }

            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach; code running earlier gets no context.
        return componentContext;
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f1.n.a.a.C0(this);
    }

    public final void initializeComponentContext() {
        if(componentContext == null) {
            // Uses super.getContext() because this class's own getContext still returns null at
            // this point.
            Context originalContext = super.getContext();
            componentContext = new g1.a.a.c.c.f(originalContext, this);
            if(!injected) {
                // The cast requires this instance to be a FitnessTestEndFragment, or
                // ClassCastException is thrown.
                injected = true;
                ((FitnessTestEndFragmentInjector)generatedComponent()).injectFitnessTestEndFragment(((FitnessTestEndFragment)this));
            }
        }
    }

    public HiltFitnessTestEndFragmentBase() {
    }

    public HiltFitnessTestEndFragmentBase(int contentLayoutId) {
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
        // A new wrapper is built on every call; nothing is cached.
        return LayoutInflater.from(new g1.a.a.c.c.f(layoutInflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach has no wrapper yet, so it always passes; later attaches must wrap this
        // activity.
        boolean sameContext = wrapper == null || g1.a.a.c.c.e.b(wrapper) == activity;

        f1.n.a.a.R(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
