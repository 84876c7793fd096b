/*
 * Layers a second injection step over BaseSubscriptionFragment: the first attach wraps the
 * inherited componentContext again, stores the result in componentContext3, and injects this
 * instance as a SubscriptionFragment via SubscriptionInjector. From then on getContext reports
 * componentContext3 rather than the inherited context.
 */
package app.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.ui.subscription.SubscriptionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class BaseSubscriptionFragment2 extends BaseSubscriptionFragment {
    public boolean injected3 = false;

    /**
     * Because this overrides inject(), calls made by inherited attach code also come here;
     * injected3 keeps injection to one run.
     */
    @Override
    public void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            ((SubscriptionInjector) generatedComponent()).injectSubscription((SubscriptionFragment) this);
        }
    }

    public ContextWrapper componentContext3;

    @Override
    public Context getContext() {
        // Stays null until this class's own onAttach runs, whatever the inherited field holds.
        return this.componentContext3;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext3;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Re-attaching to a different activity fails here with IllegalStateException.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext3 == null) {
            // super.onAttach has already run, so the wrapper is layered on the context it left in
            // componentContext.
            ContextWrapper componentContext2 = this.componentContext;
            this.componentContext3 = new FragmentContextWrapper(componentContext2, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext3 == null) {
            ContextWrapper componentContext2 = this.componentContext;
            this.componentContext3 = new FragmentContextWrapper(componentContext2, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(localInflater, this));
    }
}
