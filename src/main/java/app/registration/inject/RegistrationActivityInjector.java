/*
 * One-method contract a component implements to inject a RegistrationActivity.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.RegistrationActivity;

public interface RegistrationActivityInjector {
  void injectRegistrationActivity(RegistrationActivity activity);
}
