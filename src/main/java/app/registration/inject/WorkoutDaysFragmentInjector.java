/*
 * One-method contract a component implements to inject a WorkoutDaysFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.WorkoutDaysFragment;

public interface WorkoutDaysFragmentInjector {
  void injectWorkoutDaysFragment(WorkoutDaysFragment fragment);
}
