/*
 * Connects BaseFragment to Hilt. Attaching wraps the host context in a FragmentContextWrapper and
 * calls inject(), which casts the generated component to BaseFragmentInjector and injects once.
 * The component manager is built lazily under double-checked locking through the overridable
 * createComponentManager(). componentManager() and generatedComponent() both go through
 * getOrCreateComponentManager(). componentContext marks that initialization is done, getContext()
 * and the inflater expose wrapped contexts, and a re-attach to a different activity fails the
 * state check.
 */
package app.shred.common.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.common.fragment.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A helper class that provides the implementation to handle
 * managing a component and injecting a `Fragment`.
 */
public abstract class HiltBaseFragment extends
        Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. Because getContext() returns this field, callers see null before
   * attach.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector is called, so any later inject() does nothing even if the first
   * injection threw.
   */
  private boolean injected = false;

  public HiltBaseFragment() {
    super();
  }

  public HiltBaseFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads call initializeComponentContext(). The componentContext null check
    // makes the second call a no-op.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context bound to this fragment's component.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A first attach passes; a later one must bring an activity equal to findActivity of the existing
    // wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext() returns componentContext, which
      // is still null here.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      // inject() is public and overridable. A subclass override that does not call super skips the
      // default BaseFragmentInjector injection.
      inject();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /**
   * Inject this fragment. This method will be called during attach and should be overridden by
   * sub-classes who want to customize this.
   */
  public void inject() {
    if (!injected) {
        injected = true;
        BaseFragmentInjector injector = (BaseFragmentInjector) generatedComponent();
        // The cast requires this instance to be a BaseFragment, or it throws ClassCastException.
        injector.injectBaseFragment((BaseFragment) this);
        }
    }

  /**
   * Override this method if you must customize the creation of {@link #componentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    // getOrCreateComponentManager() calls this at most once per instance, inside the lock. An
    // override must return a manager bound to this fragment.
    return new FragmentComponentManager(this);
  }

  @SuppressWarnings("deprecation")
  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops concurrent first callers from each creating
        // a manager. The volatile field publishes the result to readers outside the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @SuppressWarnings("deprecation")
  public GeneratedComponentManager<Object> componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    // Every caller goes through the same lazily created manager, so repeated calls reach the one
    // component it builds.
    return getOrCreateComponentManager().generatedComponent();
  }
}
