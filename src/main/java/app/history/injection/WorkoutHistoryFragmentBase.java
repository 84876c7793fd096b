/*
 * Adds Hilt field injection to WorkoutHistoryFragment on top of BaseFragment2. Both onAttach
 * overloads funnel into initializeComponentContext, which on the first attach wraps the host
 * context in a FragmentContextWrapper and injects the fragment through the lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater expose that wrapper, so context
 * lookups and inflated views are tied to this fragment.
 */
package app.history.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.shred.android.util2.BaseFragment2;
import app.shred.android.ui.history.WorkoutHistoryFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class WorkoutHistoryFragmentBase extends BaseFragment2
    implements GeneratedComponentManager {
  /**
   * Null until the first attach and kept afterwards, so getContext returns null before the
   * fragment is attached.
   */
  public ContextWrapper context;

  /**
   * Volatile so that the unlocked check in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's fragment factory, so ViewModels requested by this fragment are created through
    // Hilt.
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
    // In androidx Fragment this super call also invokes onAttach(Activity) when hosted by an
    // activity, so initializeComponentContext can run twice; the null check on context makes the
    // second call do nothing.
    super.onAttach(context);
    initializeComponentContext();
  }

  // Fails when the fragment is attached again to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = context;
    // The context field is not cleared on detach, so a later attach must be to the same activity;
    // on the first attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
  }

  /**
   * Guards the inject call in initializeComponentContext so members are injected at most once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views inflated for this fragment carry a context linked to it.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  // Wraps the host context once and injects this fragment on the first attach.
  public final void initializeComponentContext() {
    if (context == null) {
      // super.getContext() gives the host context from the parent class, because this class's
      // override would return the still-null field.
      context = new FragmentContextWrapper(super.getContext(), this);
      if (!injected){
        injected = true;
        ((WorkoutHistoryFragmentInjector) generatedComponent())
                .inject((WorkoutHistoryFragment) this);
      }
    }
  }
}
