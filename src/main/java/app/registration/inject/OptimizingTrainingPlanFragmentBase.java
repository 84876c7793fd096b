package app.registration.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.feature.registration.presentation.OptimizingTrainingPlanFragment;

import d1.t.r0;

public abstract class OptimizingTrainingPlanFragmentBase extends Fragment implements g1.a.b.b {

    public OptimizingTrainingPlanFragmentBase() {}

    /**
     * Contructor for use when a layout is used.
     */
    public OptimizingTrainingPlanFragmentBase(int layoutId) {
        // The id goes to the androidx Fragment constructor, whose default onCreateView inflates
        // that layout.
        super(layoutId);
    }

    // Only one ContextWrapper can be associated with a fragment.
    public ContextWrapper contextWrapper;

    // injected is the flag to indicate whether fragment is injected with components.
    public boolean injected = false;

    /**
     * Volatile so a thread that sees a non-null manager in the unlocked check in
     * generatedComponent never sees a partly built one.
     */
    public volatile g1.a.a.c.c.e componentManager;

    public final Object componentLock = new Object();

    // Lazily creates the component manager once, then returns its component.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads that both pass the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new g1.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** @return the injected context */
    @Override
    public Context getContext() {
        // This is null until the first onAttach.
        return contextWrapper;
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f1.n.a.a.C0(this);
    }

    /**
     * Both onAttach overloads call this. The null check on contextWrapper makes every call after
     * the first do nothing, so the wrapper is built and injection runs at most once.
     */
    public final void initializeComponentContext() {
        // 确保context创建先于依赖注入
        if (contextWrapper == null) {
            // This must be super.getContext(), because this class's getContext returns the
            // still-null contextWrapper.
            Context context = super.getContext();
            contextWrapper = new g1.a.a.c.c.f(context, this);
            // The casts throw ClassCastException unless the component implements
            // OptimizingTrainingPlanFragmentInjector and this is an
            // OptimizingTrainingPlanFragment.
            if (!injected) {
                // Guard against calling injection more than once.
                injected = true;
                ((OptimizingTrainingPlanFragmentInjector) generatedComponent())
                        .injectOptimizingTrainingPlanFragment((OptimizingTrainingPlanFragment) this);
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
        return LayoutInflater.from(new g1.a.a.c.c.f(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //只能绑定一个Activity component
        ContextWrapper wrappedActivity = contextWrapper;
        // The check passes only when no wrapper exists yet or when e.b of the existing wrapper is
        // this same activity.
        f1.n.a.a.R(
                wrappedActivity == null || g1.a.a.c.c.e.b(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // This does nothing when contextWrapper is already set.
        initializeComponentContext();
    }
}
