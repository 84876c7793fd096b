/*
 * Makes a DialogFragment injectable: the first onAttach wraps the host context in a
 * FragmentContextWrapper and calls inject(), which asks the lazily built fragment component to
 * inject this instance through ActivityInjector. getContext and onGetLayoutInflater then hand out
 * that wrapper, so lookups and inflated views go through the component. componentContext stays
 * null until attach and also marks that setup has run; componentManager is created once, under
 * componentLock.
 */
package app.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseDialogFragment2 extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set before the injector call, so a second inject() does nothing.
     */
    public boolean injected2 = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public void inject() {
        // The casts require the component to implement ActivityInjector and this object to be a
        // SubscriptionDialogFragment; otherwise ClassCastException is thrown.
        if (!this.injected2) {
            this.injected2 = true;
            ((ActivityInjector) generatedComponent()).inject((SubscriptionDialogFragment) this);
        }
    }

    public BaseDialogFragment2(int i) {
        super(i);
    }

    public BaseDialogFragment2() {
    }

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock make concurrent first callers
        // share a single FragmentComponentManager instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // False only when an earlier attach stored a context and findActivity of it is not this activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // super.getContext() returns the framework context; the overridden getContext() would
            // still return null at this point.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whichever onAttach overload runs first does the wrapping and injection; this null check
        // makes the other one skip it.
        if (this.componentContext == null) {
            Context context2 = super.getContext();
            this.componentContext = new FragmentContextWrapper(context2, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater gives inflated views a context tied to this fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(localInflater, this));
    }
}
