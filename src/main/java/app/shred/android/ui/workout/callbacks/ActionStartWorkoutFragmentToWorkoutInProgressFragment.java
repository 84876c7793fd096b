/*
 * Holds the arguments for one navigation action from the start-workout screen to the in-progress
 * screen and turns them into a Bundle for the navigation library. Callers fill the public
 * arguments map by key. getArguments and the getters all read that same map. getArguments and the
 * int and boolean getters supply a default for any absent key: -1 for the two ids and false for
 * the flags. equals, hashCode and toString are built from the getters, and getActionId names the
 * navigation action that is run.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionStartWorkoutFragmentToWorkoutInProgressFragment implements NavDirections {
  /**
   * Keyed by argument name and holding Integer values for the two ids, Boolean values for the
   * flags and a WorkoutType. A value of any other type fails with ClassCastException when a getter
   * or getArguments casts it, and a key mapped to null fails on unboxing.
   */
  public final HashMap arguments = new HashMap();
  public ActionStartWorkoutFragmentToWorkoutInProgressFragment() {
  }
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Every key is written to the Bundle whether or not it was set, so the receiving screen always
    // finds all five entries.
    if (arguments.containsKey("baseWorkoutId")) {
      __result.putInt("baseWorkoutId", (int) arguments.get("baseWorkoutId"));
    } else {
      __result.putInt("baseWorkoutId", -1);
    }
    if (arguments.containsKey("workoutType")) {
      WorkoutType workoutType = (WorkoutType) arguments.get("workoutType");
      // If WorkoutType is Parcelable, or the stored value is null, the value goes in with
      // putParcelable, null included. Otherwise a Serializable type goes in with putSerializable,
      // and a type that is neither throws.
      if (Parcelable.class.isAssignableFrom(WorkoutType.class) ||
          workoutType == null) {
        __result.putParcelable("workoutType", Parcelable.class.cast(workoutType));
      } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
        __result.putSerializable("workoutType", Serializable.class.cast(workoutType));
      } else {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An unset type is written as WorkoutType.NONE, whereas getWorkoutType reads the map
      // directly and gives null for the same map.
      __result.putSerializable("workoutType", WorkoutType.NONE);
    }
    if (arguments.containsKey("workoutId")) {
      __result.putInt("workoutId", (int) arguments.get("workoutId"));
    } else {
      __result.putInt("workoutId", -1);
    }
    if (arguments.containsKey("isCardio")) {
      __result.putBoolean("isCardio", (boolean) arguments.get("isCardio"));
    } else {
      __result.putBoolean("isCardio", false);
    }
    if (arguments.containsKey("resume")) {
      __result.putBoolean("resume", (boolean) arguments.get("resume"));
    } else {
      __result.putBoolean("resume", false);
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  public int getBaseWorkoutId() {
    // The ternary keeps an absent key away from the int cast, where null would fail unboxing, and
    // returns -1 when no id was set.
    return arguments.containsKey("baseWorkoutId") ? (int) arguments.get("baseWorkoutId") : -1;
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }
  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    return arguments.containsKey("workoutId") ? (int) arguments.get("workoutId") : -1;
  }
  @SuppressWarnings("unchecked")
  public boolean getIsCardio() {
    // && short-circuits, so an absent key gives false without any cast; a key mapped to null still
    // fails on unboxing.
    return arguments.containsKey("isCardio") && (boolean) arguments.get("isCardio");
  }
  @SuppressWarnings("unchecked")
  public boolean getResume() {
    return arguments.containsKey("resume") && (boolean) arguments.get("resume");
  }
  @Override
  public int getActionId() {
    return R.id.action_startWorkoutFragment_to_workoutInProgressFragment;
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionStartWorkoutFragmentToWorkoutInProgressFragment that = (ActionStartWorkoutFragmentToWorkoutInProgressFragment) object;
    // Key presence is compared as well as the value. So an action with baseWorkoutId explicitly
    // set to -1 is not equal to one where it was never set, even though both getters return -1.
    if (arguments.containsKey("baseWorkoutId") != that.arguments.containsKey("baseWorkoutId")) {
      return false;
    }
    if (getBaseWorkoutId() != that.getBaseWorkoutId()) {
      return false;
    }
    if (arguments.containsKey("workoutType") != that.arguments.containsKey("workoutType")) {
      return false;
    }
    // Null-aware comparison: two unset types (both null) match, and otherwise WorkoutType.equals
    // decides.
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
    if (getIsCardio() != that.getIsCardio()) {
      return false;
    }
    if (arguments.containsKey("resume") != that.arguments.containsKey("resume")) {
      return false;
    }
    if (getResume() != that.getResume()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier chain over the getter values. With every key unset, the first five
    // steps give 30, 930, 28829, 893699 and 27704669 before the action id is mixed in, and int
    // overflow simply wraps. Key presence is not hashed; this still agrees with equals, because
    // equal objects also have equal values.
    result = 31 * result + getBaseWorkoutId();
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getWorkoutId();
    result = 31 * result + (getIsCardio() ? 1 : 0);
    result = 31 * result + (getResume() ? 1 : 0);
    // The action id is the same for every instance, so it shifts all hashes alike and does not
    // tell instances apart.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints getter values, so an unset type shows as null and unset ids show as -1.
    return "ActionStartWorkoutFragmentToWorkoutInProgressFragment(actionId=" + getActionId() + "){"
        + "baseWorkoutId=" + getBaseWorkoutId()
        + ", workoutType=" + getWorkoutType()
        + ", workoutId=" + getWorkoutId()
        + ", isCardio=" + getIsCardio()
        + ", resume=" + getResume()
        + "}";
  }
}
