/*
 * Sets up Hilt injection for ExerciseCardioFragment when it attaches. Whichever onAttach overload
 * runs first wraps the host context in a FragmentContextWrapper and stores it in componentContext.
 * It then, once per instance, casts the object from generatedComponent() to FragmentInjector2 and
 * injects the fragment. From then on getContext() and every inflater from onGetLayoutInflater work
 * over that wrapper instead of the host context. The component manager is built lazily, once, and
 * reused by later calls.
 */
package app.shred.android.ui.workout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for {@link ExerciseCardioFragment}: wraps the fragment context and injects the
 * fragment on its first attach.
 */
public abstract class BaseInjectedFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, and getContext() returns it unchanged, so that method yields null
   * before then.
   */
  public ContextWrapper componentContext;
  /**
   * volatile so a thread that skips the lock in generatedComponent() still sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager component;
  public final Object componentLock = new Object();
  /**
   * Set before inject is called, so a failed injection is not tried again.
   */
  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once built, and the inner one keeps
    // two racing threads from each building a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }


  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() gives the host context; this.getContext() is overridden and would
      // return this still-null field.
      componentContext = new FragmentContextWrapper(super.getContext(), this);

      // The casts throw ClassCastException unless the component implements FragmentInjector2 and
      // this instance is an ExerciseCardioFragment.
      if (!injected) {
        injected = true;
        ((FragmentInjector2) generatedComponent()).inject(
            (ExerciseCardioFragment) this);
      }
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so on a first attach it is null and the check
    // passes.
    ContextWrapper wrappedContext = componentContext;
    // Passes on first attach, or when findActivity of the wrapped context is this activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
