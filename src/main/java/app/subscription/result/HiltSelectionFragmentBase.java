/*
 * Adds one more injection layer on top of SubscriptionDialogFragment for a
 * SubscriptionResultFragment. On attach it wraps the inherited componentContext in a new
 * FragmentContextWrapper, stores that in componentContext4 and serves it from getContext. It then
 * runs inject(), which hands the fragment to the inherited generatedComponent() through
 * SelectionFragmentInjector.
 */
package app.subscription.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.billing.subscription.SubscriptionDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

// Wraps the parent's component context once more and injects this fragment on first attach.
public abstract class HiltSelectionFragmentBase extends SubscriptionDialogFragment {

    public ContextWrapper componentContext4;

    /**
     * Guards inject() so the SelectionFragmentInjector call happens at most once per instance,
     * however often inject() is invoked.
     */
    public boolean injected4 = false;

    @Override
    public Context getContext() {
        return componentContext4;
    }

    /**
     * Replaces the parent's inject(), so any caller of inject() reaches SelectionFragmentInjector
     * with this instance cast to SubscriptionResultFragment.
     */
    @Override
    public void inject() {
        if (!injected4) {
            injected4 = true;
            ((SelectionFragmentInjector) generatedComponent()).injectFragment((SubscriptionResultFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (componentContext4 == null) {
            // Runs after super.onAttach and wraps whatever componentContext holds at that point.
            componentContext4 = new FragmentContextWrapper(componentContext, this);
            inject();
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext4;
        // Rejects a reattachment to a different activity once componentContext4 exists.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        if (componentContext4 == null) {
            componentContext4 = new FragmentContextWrapper(componentContext, this);
            inject();
        }
    }
}
