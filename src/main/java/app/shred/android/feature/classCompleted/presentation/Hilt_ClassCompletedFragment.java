/*
 * Hilt base for ClassCompletedFragment. On first attach it builds a FragmentContextWrapper around
 * the host context, exposes it as the fragment's context and then injects dependencies through the
 * component's visitor. Either onAttach overload may do this first, and the null check makes the
 * other one skip it.
 */
package app.shred.android.feature.classCompleted.presentation;

import app.nav.classcompleted.ClassCompletedFragmentVisitor;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseNavHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ClassCompletedFragment extends BaseNavHostFragment {
  public ContextWrapper componentContext;

  /**
   * Guards inject so that visit runs at most once per instance, even if inject is called again.
   */
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ClassCompletedFragmentVisitor) this.generatedComponent()).visit((ClassCompletedFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
        Context superContext = super.getContext();
      componentContext = new FragmentContextWrapper(superContext, this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null until an onAttach call has built the wrapper.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment rather than the bare host context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
      // This check passes only when no context exists yet or findActivity of the current one is this
      // activity.
      Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Reached only after the check above, so a wrapper tied to another activity fails before it
    // could be kept.
    if (componentContext == null) {
        Context superContext = super.getContext();
      componentContext = new FragmentContextWrapper(superContext, this);
      inject();
    }
  }
}
