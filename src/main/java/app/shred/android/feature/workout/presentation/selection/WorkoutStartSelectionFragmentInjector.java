/*
 * One-method contract a component implements to inject a WorkoutStartSelectionFragment instance.
 */
package app.shred.android.feature.workout.presentation.selection;

import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment;

public interface WorkoutStartSelectionFragmentInjector {
  void injectWorkoutStartSelectionFragment(WorkoutStartSelectionFragment fragment);
}
