/*
 * Hilt base for HighlightVideoFragment. The first attach wraps the host context in a
 * FragmentContextWrapper, returns it from getContext and injects dependencies once via the
 * component's visitor. Both onAttach overloads share one null check, so only the first of them
 * builds the wrapper and injects.
 */
package app.shred.android.feature.classCompleted.presentation;

import app.nav.classcompleted.HighlightVideoFragmentVisitor;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.shred.android.common.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HighlightVideoFragment extends BaseFragment {
  public ContextWrapper componentContext;

  /**
   * Makes inject idempotent: a second call returns without calling visit again.
   */
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((HighlightVideoFragmentVisitor) this.generatedComponent()).visit((HighlightVideoFragment) this);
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
    // Null before attach, because the wrapper is only created inside onAttach.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater so views inflated by this fragment see the fragment-bound context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
      // This check passes only when no context has been built yet or findActivity of it equals this
      // activity.
      Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the activity check passes, an existing wrapper is kept and injection is not repeated.
    if (componentContext == null) {
        Context superContext = super.getContext();
      componentContext = new FragmentContextWrapper(superContext, this);
      inject();
    }
  }
}
