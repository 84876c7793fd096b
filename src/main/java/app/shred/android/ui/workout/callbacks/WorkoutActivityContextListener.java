package app.shred.android.ui.workout.callbacks;

import android.content.Context;

import app.shred.android.ui.workout.WorkoutActivity;

public class WorkoutActivityContextListener implements d1.a.d.b {
  public final HiltWorkoutActivity activity;

  public WorkoutActivityContextListener(HiltWorkoutActivity activity) {
    this.activity = activity;
  }

  // Injects the activity the first time a context becomes available.
  @Override
  public void a(Context context) {
    // The flag is set first, so any later call skips injection, even after a failing inject. The
    // cast requires the activity to be a WorkoutActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((WorkoutActivityInjector) activity.generatedComponent())
          .inject((WorkoutActivity) activity);
    }
  }
}
