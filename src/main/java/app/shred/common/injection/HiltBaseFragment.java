package app.shred.common.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.common.fragment.BaseFragment;

import d1.t.r0;

import g1.a.a.c.c.e;
import g1.a.a.c.c.f;

/**
 * A helper class that provides the implementation to handle
 * managing a component and injecting a `Fragment`.
 */
public abstract class HiltBaseFragment extends
        Fragment
    implements g1.a.b.b {
  /**
   * getContext() returns this wrapper, so the fragment reports a null context until onAttach
   * builds it.
   */
  private ContextWrapper componentContext;
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile e componentManager;
  private final Object componentManagerLock = new Object();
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
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new f(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A first attach passes; a later one must bring an activity equal to e.b of the existing
    // wrapper.
    f1.n.a.a.R(
        wrapper == null || e.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  /**
   * Both onAttach overloads call this; inject() runs only on the call that first creates the
   * wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new f(super.getContext(), this);
      inject();
    }
  }

  @Override
  public r0.b getDefaultViewModelProviderFactory() {
    return f1.n.a.a.C0(this);
  }

  /**
   * Inject this fragment. This method will be called during attach and should be overridden by
   * sub-classes who want to customize this.
   */
  public void inject() {
    // The flag is set before the cast and call, so a failing injection is not retried. An override
    // that skips this body skips base injection.
    if (!injected) {
        injected = true;
        BaseFragmentInjector injector = (BaseFragmentInjector) generatedComponent();
        injector.injectBaseFragment((BaseFragment) this);
        }
    }

  /**
   * Override this method if you must customize the creation of {@link #componentManager}.
   */
  public e createComponentManager() {
    // getOrCreateComponentManager calls this at most once per instance, under its lock.
    return new e(this);
  }

  @SuppressWarnings("deprecation")
  public final e getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @SuppressWarnings("deprecation")
  public g1.a.b.b componentManager() {
    // Returns the same manager that generatedComponent() uses.
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }
}
