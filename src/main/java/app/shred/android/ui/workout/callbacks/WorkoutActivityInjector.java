package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.WorkoutActivity;

// Implemented by the generated component to inject the workout activity.
public interface WorkoutActivityInjector {
  /**
   * Called from WorkoutActivityContextListener at most once per activity instance.
   */
  void inject(WorkoutActivity activity);
}
