/*
 * One-method contract a component implements to inject a GetStartedFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.GetStartedFragment;

public interface GetStartedFragmentInjector {
  void injectGetStartedFragment(GetStartedFragment fragment);
}
