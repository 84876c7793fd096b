/*
 * Wires a FollowersFragment into Hilt. On attach, it wraps the host context in a
 * FragmentContextWrapper. It then injects the fragment through FollowersInjector, only once per
 * instance, using a component manager built lazily under a lock. getContext() and the layout
 * inflater both return Hilt-wrapped contexts. The componentContext field doubles as the marker
 * that initialization has happened. onAttach(Activity) rejects a later attach to a different
 * activity.
 */
package app.profile.followers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.feature.profile.followers.presentation.FollowersFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFollowersFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public HiltFollowersFragment() {
  }

  public HiltFollowersFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The double check inside the lock means only one manager is ever stored, even when
          // several threads call at once.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns the wrapper rather than the raw host context. It is null before the first attach,
   * because only initializeComponentContext() sets componentContext.
   */
  public Context getContext() {
    return componentContext;
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is needed here because this class's getContext() returns
      // componentContext, which is still null at this point.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);
      // The flag is set before injecting, so a repeat call cannot inject twice. The cast requires
      // this instance to be a FollowersFragment, or it throws ClassCastException.
      if (!injected) {
        injected = true;
        ((FollowersInjector) this.generatedComponent()).injectFollowers((FollowersFragment) this);
      }
    }
  }

  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads end up here. The componentContext null check turns the second call
    // into a no-op.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context bound to this fragment instead of the
    // bare activity context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A first attach passes; a later one must bring an activity equal to findActivity of the existing
    // wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
  }
}
