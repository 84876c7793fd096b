/*
 * Describes one navigation action, toward the workout-in-progress fragment, as an action id plus a
 * Bundle of five arguments. getArguments writes every key on each call and fills any absent key
 * with its default. WorkoutInProgressFragmentArgs.fromBundle reads the same keys back with the
 * same defaults. equals compares key presence as well as values, while hashCode and toString use
 * only the getters and the action id.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

//@formatter:off
public class CircuitSelectionToWorkoutInProgressDirections implements NavDirections {

  /**
   * Starts empty, and nothing in this class writes to it. Any int or boolean key a caller has not
   * put gives its getter the default that getArguments uses (-1 or false). equals, hashCode and
   * toString call those getters too.
   */
  public final HashMap arguments = new HashMap();

  public CircuitSelectionToWorkoutInProgressDirections() {

  }

  /**
   * The marker argument is ignored, so this builds the same empty map as the no-arg constructor.
   */
  public CircuitSelectionToWorkoutInProgressDirections(EmptyArgsMarker marker) {

  }

  @Override
  public Bundle getArguments() {
    // Each call builds a fresh Bundle, so changing a returned Bundle affects neither this object
    // nor later calls.
    final Bundle __result__ = new Bundle();
    if (this.arguments.containsKey("baseWorkoutId")) {
      // The (int) cast unboxes whatever a caller put into the map. A non-Integer value throws
      // ClassCastException, and a null value throws NullPointerException.
      final int baseWorkoutId = (int) this.arguments.get("baseWorkoutId");
      __result__.putInt("baseWorkoutId", baseWorkoutId);
    } else {
      __result__.putInt("baseWorkoutId", -1);
    }
    if (this.arguments.containsKey("workoutType")) {
      final WorkoutType workoutType = (WorkoutType) this.arguments.get("workoutType");
      // A null workoutType takes the Parcelable branch whatever the class is, so the key is
      // written with a null value.
      if (Parcelable.class.isAssignableFrom(WorkoutType.class) || workoutType == null) {
        __result__.putParcelable("workoutType", Parcelable.class.cast(workoutType));
      } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
        __result__.putSerializable("workoutType", Serializable.class.cast(workoutType));
      } else {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When the key is absent, the Bundle gets WorkoutType.NONE, but getWorkoutType on this
      // object returns null, so the two views of the same default differ.
      __result__.putSerializable("workoutType", WorkoutType.NONE);
    }
    if (this.arguments.containsKey("workoutId")) {
      final int workoutId = (int) this.arguments.get("workoutId");
      __result__.putInt("workoutId", workoutId);
    } else {
      __result__.putInt("workoutId", -1);
    }
    if (this.arguments.containsKey("isCardio")) {
      final boolean isCardio = (boolean) this.arguments.get("isCardio");
      __result__.putBoolean("isCardio", isCardio);
    } else {
      __result__.putBoolean("isCardio", false);
    }
    if (this.arguments.containsKey("resume")) {
      final boolean resume = (boolean) this.arguments.get("resume");
      __result__.putBoolean("resume", resume);
    } else {
      __result__.putBoolean("resume", false);
    }
    return __result__;
  }

  @Override
  public int getActionId() {
    // Navigation action id that goes with the bundle from getArguments().
    return R.id.action_circuitSelectionFragment_to_workoutInProgressFragment;
  }

  @SuppressWarnings("unchecked")
  public int getBaseWorkoutId() {
    // The -1 here matches the default that getArguments writes for the same key.
    return arguments.containsKey("baseWorkoutId") ? (int) arguments.get("baseWorkoutId") : -1;
  }

  @SuppressWarnings("unchecked")
  public boolean isCardio() {
    return arguments.containsKey("isCardio") && (boolean) arguments.get("isCardio");
  }

  @SuppressWarnings("unchecked")
  public boolean isResume() {
    return arguments.containsKey("resume") && (boolean) arguments.get("resume");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || CircuitSelectionToWorkoutInProgressDirections.class != object.getClass()) {
      return false;
    }
    CircuitSelectionToWorkoutInProgressDirections that = (CircuitSelectionToWorkoutInProgressDirections) object;
    // Presence is compared before value because the getters fill in defaults. An object holding
    // baseWorkoutId -1 explicitly and one with the key absent both read -1, but they are not
    // equal.
    if (arguments.containsKey("baseWorkoutId") != that.arguments.containsKey("baseWorkoutId")) {
      return false;
    }
    if (getBaseWorkoutId() != that.getBaseWorkoutId()) {
      return false;
    }
    if (arguments.containsKey("workoutType") != that.arguments.containsKey("workoutType")) {
      return false;
    }
    if (getWorkoutType() != null ? !getWorkoutType().equals(that.getWorkoutType()) : that.getWorkoutType() != null) {
      return false;
    }
    if (arguments.containsKey("workoutId") != that.arguments.containsKey("workoutId")) {
      return false;
    }
    if (getWorkoutId() != that.getWorkoutId()) {
      return false;
    }
    if (arguments.containsKey("isCardio") != that.arguments.containsKey("isCardio")) {
      return false;
    }
    if (isCardio() != that.isCardio()) {
      return false;
    }
    if (arguments.containsKey("resume") != that.arguments.containsKey("resume")) {
      return false;
    }
    if (isResume() != that.isResume()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    return arguments.containsKey("workoutId") ? (int) arguments.get("workoutId") : -1;
  }

  @SuppressWarnings("unchecked")
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getBaseWorkoutId();
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getWorkoutId();
    result = 31 * result + (isCardio() ? 1 : 0);
    result = 31 * result + (isResume() ? 1 : 0);
    // Example with no keys set: -1 gives 30, the null workoutType gives 930, -1 gives 28829, and
    // the two false flags give 893699 and then 27704669. The last step is 858844739 plus the
    // action id, which wraps on int overflow.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label names the navigation action rather than this class.
    return "ActionCircuitSelectionFragmentToWorkoutInProgressFragment(actionId=" + getActionId() + "){"
        + "baseWorkoutId=" + getBaseWorkoutId()
        + ", workoutType=" + getWorkoutType()
        + ", workoutId=" + getWorkoutId()
        + ", isCardio=" + isCardio()
        + ", resume=" + isResume()
        + "}";
  }
}
//@formatter:on
