/*
 * Makes a plain Fragment injectable: onAttach wraps the host context once in a
 * FragmentContextWrapper and calls inject(), which hands this instance to the lazily built
 * fragment component through FragmentInjector. The wrapper is then returned by getContext and used
 * for layout inflation, and ViewModels come from Hilt's fragment factory. componentManager is
 * built once under componentLock; componentContext is null until attach and gates the one-time
 * setup.
 */
package app.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseFragment2 extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Guards inject() so a repeated call never injects twice; it is set before the component call.
     */
    public boolean injected2 = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public void inject() {
        // Requires the component to implement FragmentInjector and this object to be a
        // BaseSubscriptionFragment, else ClassCastException is thrown.
        if (!this.injected2) {
            this.injected2 = true;
            ((FragmentInjector) generatedComponent()).inject((BaseSubscriptionFragment) this);
        }
    }

    public BaseFragment2(int i) {
        super(i);
    }

    public BaseFragment2() {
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
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A re-attach must reach the same activity as the stored wrapper; a different one makes
        // checkState throw IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // The framework context is fetched through super because this class's getContext
            // returns the not-yet-set wrapper.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first of the two onAttach overloads to run builds the wrapper and injects.
        if (this.componentContext == null) {
            Context context2 = super.getContext();
            this.componentContext = new FragmentContextWrapper(context2, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(localInflater, this));
    }
}
