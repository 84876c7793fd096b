package app.shred.android.ui.workout.callbacks;

/** The unused marker argument of the workout-in-progress directions' constructors; never created. */
public final class WorkoutInProgressMarker {
  private WorkoutInProgressMarker() {
  }
}
