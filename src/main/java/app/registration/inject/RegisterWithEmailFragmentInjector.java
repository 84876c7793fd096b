/*
 * One-method contract a component implements to inject a RegisterWithEmailFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.RegisterWithEmailFragment;

public interface RegisterWithEmailFragmentInjector {
  void injectRegisterWithEmailFragment(RegisterWithEmailFragment fragment);
}
