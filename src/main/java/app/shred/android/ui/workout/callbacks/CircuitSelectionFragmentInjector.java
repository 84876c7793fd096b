/*
 * Declares the one method that fills a CircuitSelectionFragment's dependencies.
 */
package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.CircuitSelectionFragment;

//@formatter:off
public interface CircuitSelectionFragmentInjector {

  void inject(CircuitSelectionFragment circuitSelectionFragment);
}
//@formatter:on
