/*
 * One-method contract a component implements to inject a
 * WorkoutConfigurationTypeSelectionFragment, which is passed as its only argument.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.WorkoutConfigurationTypeSelectionFragment;

public interface WorkoutConfigurationTypeSelectionFragmentInjector {
  void injectWorkoutConfigurationTypeSelectionFragment(
      WorkoutConfigurationTypeSelectionFragment fragment);
}
