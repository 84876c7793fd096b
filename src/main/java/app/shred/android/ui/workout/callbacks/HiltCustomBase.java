package app.shred.android.ui.workout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;

/**
 * Only WorkoutExerciseFragment may extend this class: initializeComponentContext casts this to it,
 * so any other subclass throws ClassCastException on attach.
 */
public abstract class HiltCustomBase extends BaseExerciseFragment implements g1.a.b.b {

  // Generated Component holder support.
  public volatile g1.a.a.c.c.e componentManager;


  public ContextWrapper componentContext;

  public boolean injected = false;

  public HiltCustomBase() {
  }

  @Override
  public Context getContext() {
    // Returns null until onAttach has run initializeComponentContext.
    return componentContext;
  }

  @Override
  public d1.t.r0.b getDefaultViewModelProviderFactory() {
    return f1.n.a.a.C0(this);
  }

  public final Object componentLock = new Object();

  /** Returns the generated component, creating its manager on first use. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field creates exactly one manager, even under
      // concurrent first calls.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g1.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext() because getContext() here returns the still-null
      // componentContext.
      componentContext = new g1.a.a.c.c.f(super.getContext(), this);

      if (!injected) {
        // The flag is set before inject. Since componentContext is already assigned, a throwing
        // inject is never retried.
        injected = true;
        ((ContentInjector) generatedComponent())
            .inject((WorkoutExerciseFragment) this);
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new g1.a.a.c.c.f(baseLayoutInflater, this));
  }

  // Rejects re-attaching this fragment to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    f1.n.a.a.R(contextWrapper == null || g1.a.a.c.c.e.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
