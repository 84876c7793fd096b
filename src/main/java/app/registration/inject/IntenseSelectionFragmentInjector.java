/*
 * One-method contract a component implements to inject an IntenseSelectionFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.IntenseSelectionFragment;

public interface IntenseSelectionFragmentInjector {
  void injectIntenseSelectionFragment(IntenseSelectionFragment fragment);
}
