package app.profile.followers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.feature.profile.followers.presentation.FollowingsFragment;

import d1.t.r0;

public abstract class HiltFollowingsFragment extends Fragment
    implements g1.a.b.b {
  /**
   * getContext() returns this wrapper, so the fragment reports a null context until onAttach
   * builds it.
   */
  public ContextWrapper componentContext;
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager; the lock ensures
   * only one is ever created.
   */
  public volatile g1.a.a.c.c.e componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public HiltFollowingsFragment() {
  }

  public HiltFollowingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new g1.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public Context getContext() {
    return componentContext;
  }

  public r0.b getDefaultViewModelProviderFactory() {
    return f1.n.a.a.C0(this);
  }

  public final void initializeComponentContext() {
    // Both onAttach overloads call this; once the wrapper exists, later calls do nothing.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new g1.a.a.c.c.f(context, this);
      // The flag is set before injecting, so injection never runs twice for this instance. The
      // cast only works when this object is a FollowingsFragment.
      if (!injected) {
        injected = true;
        ((FollowingsInjector) this.generatedComponent()).injectFollowings((FollowingsFragment) this);
      }
    }
  }

  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new g1.a.a.c.c.f(layoutInflater, this));
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A first attach passes; a later one must bring an activity equal to e.b of the existing
    // wrapper.
    f1.n.a.a.R(
        contextWrapper == null || g1.a.a.c.c.e.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
  }
}
