package app.workout.alternate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d1.t.r0;

// Wraps the fragment's context for the component and injects the fragment on first attach.
public abstract class HiltFragmentBase extends f1.g.a.f.f.e implements g1.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Volatile, so double-checked locking in generatedComponent never sees a half-built manager.
     */
    public volatile g1.a.a.c.c.e componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so this instance is injected at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = new g1.a.a.c.c.e(this);
                }

            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has built the wrapper.
        return componentContext;
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f1.n.a.a.C0(this);
    }

    public final void initializeComponentContext() {
        if(componentContext == null) {
            // Uses super.getContext() because this class's getContext returns the wrapper, which
            // is still null here.
            Context originalContext = super.getContext();
            componentContext = new g1.a.a.c.c.f(originalContext, this);
            if(!injected) {
                // The cast throws ClassCastException unless this instance is an
                // ExerciseOptionsBottomSheet.
                injected = true;
                ((HiltFragmentInjector) generatedComponent()).inject((ExerciseOptionsBottomSheet) this);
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new g1.a.a.c.c.f(layoutInflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper counts as a match, so the first attach always passes this check.
        boolean sameContext = wrapper == null || g1.a.a.c.c.e.b(wrapper) == activity;
        f1.n.a.a.R(sameContext, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initializeComponentContext();
    }
}
