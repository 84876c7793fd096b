/*
 * One-method contract a component implements to inject a WorkoutPageFragment instance.
 */
package app.shred.android.feature.workout.session.quickselection;

import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment;

public interface WorkoutPageFragmentInjector {
  void injectWorkoutPageFragment(WorkoutPageFragment fragment);
}
