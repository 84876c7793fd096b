/*
 * One-method contract a component implements to inject a GenderSelectionFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.GenderSelectionFragment;

public interface GenderSelectionFragmentInjector {
  void injectGenderSelectionFragment(GenderSelectionFragment fragment);
}
