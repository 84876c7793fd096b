/*
 * One-method contract a component implements to inject a WorkoutLengthFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.WorkoutLengthFragment;

public interface WorkoutLengthFragmentInjector {
  void injectWorkoutLengthFragment(WorkoutLengthFragment fragment);
}
