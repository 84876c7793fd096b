/*
 * Base for a fragment that is injected by Hilt as a WorkoutInProgressFragment. On first attach,
 * initializeComponentContext stores a FragmentContextWrapper around the host context. It then
 * injects this object once, casting the component to WorkoutInProgressFragmentInjector. The
 * component is built lazily by a FragmentComponentManager under a lock, and the stored wrapper
 * backs both getContext and the layout inflater.
 */
package app.shred.android.ui.workout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import app.shred.android.ui.workout.WorkoutInProgressFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWorkoutInProgressFragment extends Fragment implements GeneratedComponentManager<Object> {

  // Generated Component holder support.
  public volatile FragmentComponentManager componentManager;


  /**
   * Null until attach, so getContext gives null before then; nothing in this class resets it.
   */
  public ContextWrapper componentContext;

  /**
   * Flagged ahead of inject to keep injection to a single call, even if that call throws.
   */
  public boolean injected = false;

  public HiltWorkoutInProgressFragment() {
  }

  /**
   * Supplies the layout resource that Fragment inflates as the default view.
   */
  public HiltWorkoutInProgressFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final Object componentLock = new Object();

  /** Returns the generated component, creating its manager on first use. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked creation: the volatile field plus the locked recheck yield one manager
      // under concurrent access.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext supplies the real host context; this class's getContext would return null
      // here.
      componentContext = new FragmentContextWrapper(super.getContext(), this);

      // The subclass must be a WorkoutInProgressFragment, or this cast throws ClassCastException
      // on attach.
      if (!injected) {
        injected = true;
        ((WorkoutInProgressFragmentInjector) generatedComponent())
            .inject((WorkoutInProgressFragment) this);
      }
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Second entry from the other onAttach overload is a no-op once componentContext exists.
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the fragment's component through the wrapped
    // context.
    return LayoutInflater.from(new FragmentContextWrapper(baseLayoutInflater, this));
  }

  // Rejects re-attaching this fragment to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes on first attach or a re-attach to the same activity instance; a different activity
    // fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
