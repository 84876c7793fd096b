/*
 * Adds a second injection layer on top of SubscriptionDialogFragment: on first attach it wraps the
 * inherited componentContext in another FragmentContextWrapper, keeps it in componentContext2, and
 * injects this instance as a RegisterSubscriptionFragment through RegisterSubscriptionInjector.
 * getContext reports the new wrapper instead of the inherited one.
 */
package app.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.ui.subscription.RegisterSubscriptionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class BaseRegisterSubscriptionFragment extends SubscriptionDialogFragment {
    public boolean injected3 = false;

    /**
     * Overriding inject() means any inject() call from inherited code also runs this version;
     * injected3 lets only the first call through.
     */
    @Override
    public void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            ((RegisterSubscriptionInjector) generatedComponent()).injectRegisterSubscription((RegisterSubscriptionFragment) this);
        }
    }

    public ContextWrapper componentContext2;

    @Override
    public Context getContext() {
        // Null until this class's onAttach sets componentContext2, even if the inherited field is
        // already set.
        return this.componentContext2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext2;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Re-attaching to a different activity throws IllegalStateException here.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext2 == null) {
            // Read after super.onAttach has run, so the new wrapper sits on whatever context the
            // superclass stored.
            ContextWrapper componentContext3 = this.componentContext;
            this.componentContext2 = new FragmentContextWrapper(componentContext3, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext2 == null) {
            ContextWrapper componentContext3 = this.componentContext;
            this.componentContext2 = new FragmentContextWrapper(componentContext3, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(localInflater, this));
    }
}
