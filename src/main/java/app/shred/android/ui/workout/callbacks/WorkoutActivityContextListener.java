/*
 * Callback that the workout activity base registers in its constructor; when a context becomes
 * available, it injects the activity through its component, guarded by the activity's injected
 * flag.
 */
package app.shred.android.ui.workout.callbacks;

import android.content.Context;

import app.shred.android.ui.workout.WorkoutActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class WorkoutActivityContextListener implements OnContextAvailableListener {
  public final HiltWorkoutActivity activity;

  public WorkoutActivityContextListener(HiltWorkoutActivity activity) {
    this.activity = activity;
  }

  // Injects the activity the first time a context becomes available.
  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set first, so a repeated callback skips injection.
      activity.injected = true;
      ((WorkoutActivityInjector) activity.generatedComponent())
          .inject((WorkoutActivity) activity);
    }
  }
}
