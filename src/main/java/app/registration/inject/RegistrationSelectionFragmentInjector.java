/*
 * One-method contract a component implements to inject a RegistrationSelectionFragment instance.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.RegistrationSelectionFragment;

public interface RegistrationSelectionFragmentInjector {
  void injectRegistrationSelectionFragment(RegistrationSelectionFragment fragment);
}
