/*
 * Builds the navigation action from circuit selection to the workout in progress. The static
 * factory hands out a fresh action, and each setter puts one named argument into the inherited
 * arguments map and returns the same action, so the calls chain. Arguments that are never set are
 * not added here.
 */
package app.shred.android.ui.workout.callbacks;

import app.shred.android.data.entity.WorkoutType;

/** Safe-Args directions of CircuitSelectionFragment: on to the workout in progress. */
public class CircuitSelectionFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way in.
   */
  private CircuitSelectionFragmentDirections() {
  }

  /**
   * Each call returns a new action, so arguments set on one action never reach another.
   */
  public static ActionCircuitSelectionFragmentToWorkoutInProgressFragment actionCircuitSelectionFragmentToWorkoutInProgressFragment() {
    return new ActionCircuitSelectionFragmentToWorkoutInProgressFragment();
  }

  /** The action with its argument setters; the bundle is built by CircuitSelectionToWorkoutInProgressDirections. */
  public static class ActionCircuitSelectionFragmentToWorkoutInProgressFragment extends CircuitSelectionToWorkoutInProgressDirections {
    @SuppressWarnings("unchecked")
    public ActionCircuitSelectionFragmentToWorkoutInProgressFragment setBaseWorkoutId(int baseWorkoutId) {
      arguments.put("baseWorkoutId", baseWorkoutId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCircuitSelectionFragmentToWorkoutInProgressFragment setWorkoutId(int workoutId) {
      arguments.put("workoutId", workoutId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCircuitSelectionFragmentToWorkoutInProgressFragment setWorkoutType(WorkoutType workoutType) {
      // workoutType is the only argument checked for null. A null fails here with
      // IllegalArgumentException before the map is touched.
      if (workoutType == null) {
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("workoutType", workoutType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCircuitSelectionFragmentToWorkoutInProgressFragment setIsCardio(boolean isCardio) {
      arguments.put("isCardio", isCardio);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCircuitSelectionFragmentToWorkoutInProgressFragment setResume(boolean resume) {
      arguments.put("resume", resume);
      return this;
    }
  }
}
