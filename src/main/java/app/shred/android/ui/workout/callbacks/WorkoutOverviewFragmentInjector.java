package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.WorkoutOverviewFragment;

// Implemented by the generated component to inject the workout overview fragment.
public interface WorkoutOverviewFragmentInjector {
  /**
   * The parameter is the concrete fragment type, so callers must cast before injecting.
   */
  void inject(WorkoutOverviewFragment fragment);
}
