/*
 * Static factories for the two navigation actions out of the workout in progress: circuit
 * selection takes no arguments, and the workout overview takes the workout id. Each call builds a
 * new directions object.
 */
package app.shred.android.ui.callbacks;

import androidx.annotation.NonNull;

import app.shred.android.ui.workout.callbacks.WorkoutInProgressMarker;
import app.shred.android.ui.workout.callbacks.WorkoutInProgressToCircuitSelectionDirections;
import app.shred.android.ui.workout.callbacks.WorkoutInProgressToWorkoutOverviewDirections;

/** The actions out of the workout in progress (res/xml/nav_workout.xml). */
public class WorkoutInProgressFragmentDirections {
  /**
   * Private, so the class serves only as a holder of the static factories.
   */
  private WorkoutInProgressFragmentDirections() {
  }

  @NonNull
  public static WorkoutInProgressToCircuitSelectionDirections actionWorkoutInProgressFragmentToCircuitSelectionFragment() {
    return new WorkoutInProgressToCircuitSelectionDirections();
  }

  @NonNull
  public static WorkoutInProgressToWorkoutOverviewDirections actionWorkoutInProgressFragmentToWorkoutOverviewFragment(int workoutId) {
    return new WorkoutInProgressToWorkoutOverviewDirections(workoutId, null);
  }
}
