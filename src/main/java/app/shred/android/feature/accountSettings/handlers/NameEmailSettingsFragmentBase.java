package app.shred.android.feature.accountSettings.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.feature.accountSettings.NameEmailSettingsFragment;
import app.shred.android.util2.BaseFragment2;

import d1.t.r0;

public abstract class NameEmailSettingsFragmentBase extends BaseFragment2 implements g1.a.b.b {


    /**
     * Volatile so a thread that sees a non-null manager in the unlocked check in
     * generatedComponent never sees a partly built one.
     */
    public volatile g1.a.a.c.c.e componentManager;

    public final Object componentLock = new Object();

    // Only one ContextWrapper can be associated with a fragment.
    public ContextWrapper contextWrapper;

    // injected is the flag to indicate whether fragment is injected with components.
    public boolean injected = false;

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
     * Both onAttach overloads call this. Once contextWrapper is set, later calls do nothing, so
     * injection runs at most once per instance.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // This must be super.getContext(), because the overridden getContext returns
            // contextWrapper, which is still null.
            contextWrapper = new g1.a.a.c.c.f(super.getContext(), this);
            if (!injected) {
                // Guard against calling injection more than once.
                injected = true;
                // This throws ClassCastException unless the component implements this interface
                // and this object is a NameEmailSettingsFragment.
                NameEmailSettingsFragmentInjector comps = (NameEmailSettingsFragmentInjector) generatedComponent();
                comps.injectNameEmailSettingsFragment((NameEmailSettingsFragment) this);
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
                wrappedActivity == null
                        || g1.a.a.c.c.e.b(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // This does nothing when contextWrapper is already set.
        initializeComponentContext();
    }


}
