/*
 * Adds Hilt field injection to MainFragment directly on top of androidx Fragment. Attaching in
 * either onAttach overload leads to initializeComponentContext, which wraps the host context once
 * and injects the fragment through a FragmentComponentManager created on first use. The wrapped
 * context is returned by getContext and used to build the layout inflater, so views and lookups
 * resolve against this fragment.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.shred.android.ui.main.MainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MainFragmentBase extends Fragment
        implements GeneratedComponentManager {
    /**
     * Checked and set inside initializeComponentContext so injection happens once per instance.
     */
    public boolean injected = false;

    public MainFragmentBase() {
        super();
    }

    public MainFragmentBase(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates that layout as the fragment's view
        // without an onCreateView override.
        super(contentLayoutId);
    }

    /**
     * Stays null until the first attach, so getContext returns null before then.
     */
    public ContextWrapper context;

    /**
     * Volatile so the first, unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        // In androidx Fragment this super call also reaches onAttach(Activity) when hosted by an
        // activity; the null check on context in initializeComponentContext turns the repeated
        // call into a no-op.
        super.onAttach(context);
        initializeComponentContext();
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = context;
        // The context field outlives detach, so a reattach must target the same activity; a null
        // wrapper on the first attach always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to it instead of the plain
        // activity context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment on the first attach.
    public final void initializeComponentContext() {
        if (context == null) {
            // Calls the parent class's getContext to obtain the real host context, since this
            // class's override returns the field that is still null here.
            context = new FragmentContextWrapper(super.getContext(), this);
            if (!injected){
                injected = true;
                ((MainFragmentInjector) generatedComponent())
                        .inject((MainFragment) this);
            }
        }
    }
}
