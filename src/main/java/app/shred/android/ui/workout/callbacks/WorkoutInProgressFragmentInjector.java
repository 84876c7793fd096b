package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.WorkoutInProgressFragment;

/**
 * Declares one inject method that takes a WorkoutInProgressFragment.
 */
public interface WorkoutInProgressFragmentInjector {
  void inject(WorkoutInProgressFragment fragment);
}
