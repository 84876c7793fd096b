/*
 * One-method contract a component implements to inject a WorkoutEnvironmentSelectionFragment
 * passed in.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.WorkoutEnvironmentSelectionFragment;

public interface WorkoutEnvironmentSelectionFragmentInjector {
  void injectWorkoutEnvironmentSelectionFragment(WorkoutEnvironmentSelectionFragment fragment);
}
