/*
 * Lazily builds the fragment's component and injects the dialog fragment into it on first attach.
 * generatedComponent creates one FragmentComponentManager under componentLock and returns its
 * component, and initializeComponentContext wraps the host context and casts that component to
 * AsyncSelectionFragmentInjector for injection. Both onAttach overloads route to
 * initializeComponentContext, whose null check makes repeat calls no-ops, and the Activity
 * overload first checks the fragment is not being reattached to another activity. getContext, the
 * layout inflater and the default ViewModel factory all draw on this setup.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseDialogFragment;
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionFragmentInjector;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AsyncSelectionFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so a thread reading a non-null manager outside the lock also sees it fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Final lock object, so every caller synchronizes on the same monitor.
   */
  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // After the first call, every caller gets the component of the one shared manager.
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, letting ViewModels obtained through the default provider receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /**
   * Does both wrapping and injection; the outer null check makes it safe to call from both
   * onAttach overloads.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is read because the overridden getContext still returns this null
      // field.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        // Set before the injector call, so an injection that throws is not retried on a later
        // attach.
        injected = true;
        ((AsyncSelectionFragmentInjector) generatedComponent())
          .injectAsyncSelectionFragment((AsyncSelectionFragment) this);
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
    LayoutInflater theInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the component-aware wrapped context.
    return LayoutInflater.from(new FragmentContextWrapper(theInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        wrappedActivity == null
    || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
