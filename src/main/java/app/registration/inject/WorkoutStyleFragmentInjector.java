/*
 * One-method contract a component implements to inject a WorkoutStyleFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.WorkoutStyleFragment;

public interface WorkoutStyleFragmentInjector {
  void injectWorkoutStyleFragment(WorkoutStyleFragment fragment);
}
