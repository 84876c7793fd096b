/*
 * Injects the fragment on first attach through the component's UserRecordingFragmentVisitor. The
 * host context is wrapped once in a FragmentContextWrapper, stored in componentContext and
 * returned by getContext. The null check on that field lets whichever onAttach overload runs first
 * do the setup and makes the other a no-op. Layout inflation goes through a wrapped inflater for
 * the same fragment.
 */
package app.shred.android.feature.classDetail.presentation;

import app.classdetail.presentation.UserRecordingFragmentVisitor;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UserRecordingFragment extends BaseFragment {
  /**
   * Shared by both onAttach overloads and getContext; it stays null, and getContext returns null,
   * until attach.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before visit runs, so a visit that throws is not repeated by a later inject call.
      injected = true;
      ((UserRecordingFragmentVisitor) generatedComponent())
          .visit((UserRecordingFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater theInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the component-aware wrapped context.
    return LayoutInflater.from(
        new FragmentContextWrapper(theInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: wrapped while attached to activity A, then onAttach(B) finds A != B, and checkState
    // throws IllegalStateException with the message below.
    ContextWrapper currentContext = componentContext;
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }
}
