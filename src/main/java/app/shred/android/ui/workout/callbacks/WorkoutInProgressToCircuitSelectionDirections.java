/*
 * Holds the arguments of the navigation action from the in-progress workout fragment to circuit
 * selection in a raw HashMap keyed by argument name. setWorkoutType and setIsCardio fill two keys
 * and return this for chaining; the other four can only be placed through the public arguments
 * field. getArguments() copies all six into a Bundle and writes a default for every absent key,
 * and getActionId() names the action. The getters, equals, hashCode and toString read the same
 * map, so they agree with one another about which keys are present.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;
import app.shred.android.model.Equipment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class WorkoutInProgressToCircuitSelectionDirections implements NavDirections {
  /**
   * A key stored with a null value counts as present, unlike a missing key, in both getArguments()
   * and equals().
   */
  public final HashMap arguments = new HashMap();

  public WorkoutInProgressToCircuitSelectionDirections() {
  }

  /**
   * The marker is ignored. Like the no-arg constructor, this leaves the map empty, so getArguments() writes
   * every default.
   */
  public WorkoutInProgressToCircuitSelectionDirections(WorkoutInProgressMarker marker) {
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    // With nothing set, the Bundle gets equipment=null, workoutType=WorkoutType.NONE, workoutId=-1
    // and false for the three flags.
    final Bundle result = new Bundle();
    if (arguments.containsKey("equipment")) {
      Equipment nEquipment = (Equipment) arguments.get("equipment");
      // A null value always goes through putParcelable, which accepts null; a non-null one is
      // written as Parcelable or Serializable according to Equipment's type, otherwise the
      // exception is thrown.
      if (Parcelable.class.isAssignableFrom(Equipment.class) || nEquipment == null) {
        result.putParcelable("equipment", (Parcelable) Parcelable.class.cast(nEquipment));
      } else if (Serializable.class.isAssignableFrom(Equipment.class)) {
        result.putSerializable("equipment", (Serializable) Serializable.class.cast(nEquipment));
      } else {
        throw new UnsupportedOperationException(Equipment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      result.putSerializable("equipment", null);
    }
    if (arguments.containsKey("workoutType")) {
      WorkoutType nWorkoutType = (WorkoutType) arguments.get("workoutType");
      if (Parcelable.class.isAssignableFrom(WorkoutType.class) || nWorkoutType == null) {
        // After setWorkoutType(null) the key is present but null, so this branch writes a null
        // workoutType instead of the WorkoutType.NONE default.
        result.putParcelable("workoutType", (Parcelable) Parcelable.class.cast(nWorkoutType));
      } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
        result.putSerializable("workoutType", (Serializable) Serializable.class.cast(nWorkoutType));
      } else {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      result.putSerializable("workoutType", WorkoutType.NONE);
    }
    if (arguments.containsKey("workoutId")) {
      // Unboxing cast: a stored null throws NullPointerException and a non-Integer throws
      // ClassCastException, as with the boolean casts that follow.
      int workoutId = (int) arguments.get("workoutId");
      result.putInt("workoutId", workoutId);
    } else {
      result.putInt("workoutId", -1);
    }
    if (arguments.containsKey("loadRecommendedWorkout")) {
      boolean loadRecommendedWorkout = (boolean) arguments.get("loadRecommendedWorkout");
      result.putBoolean("loadRecommendedWorkout", loadRecommendedWorkout);
    } else {
      result.putBoolean("loadRecommendedWorkout", false);
    }
    if (arguments.containsKey("resume")) {
      boolean resume = (boolean) arguments.get("resume");
      result.putBoolean("resume", resume);
    } else {
      result.putBoolean("resume", false);
    }
    if (arguments.containsKey("isCardio")) {
      boolean isCardio = (boolean) arguments.get("isCardio");
      result.putBoolean("isCardio", isCardio);
    } else {
      result.putBoolean("isCardio", false);
    }
    return result;
  }

  @Override
  public int getActionId() {
    // Resource id of the navigation action these arguments are passed to.
    return R.id.action_workoutInProgressFragment_to_circuitSelectionFragment;
  }

  @NonNull
  public WorkoutInProgressToCircuitSelectionDirections setWorkoutType(@Nullable WorkoutType workoutType) {
    this.arguments.put("workoutType", workoutType);
    return this;
  }

  @NonNull
  public WorkoutInProgressToCircuitSelectionDirections setIsCardio(boolean isCardio) {
    this.arguments.put("isCardio", isCardio);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Equipment getEquipment() {
    return (Equipment) arguments.get("equipment");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public WorkoutType getWorkoutType() {
    // Null when never set, although getArguments() writes WorkoutType.NONE for that case.
    return (WorkoutType) arguments.get("workoutType");
  }

  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    // Uses the same -1 fallback that getArguments() writes.
    return arguments.containsKey("workoutId") ? (int) arguments.get("workoutId") : -1;
  }

  @SuppressWarnings("unchecked")
  public boolean getLoadRecommendedWorkout() {
    // An absent key short-circuits to false before any unboxing.
    return arguments.containsKey("loadRecommendedWorkout") && (boolean) arguments.get("loadRecommendedWorkout");
  }

  @SuppressWarnings("unchecked")
  public boolean getResume() {
    return arguments.containsKey("resume") && (boolean) arguments.get("resume");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCardio() {
    return arguments.containsKey("isCardio") && (boolean) arguments.get("isCardio");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Only the exact class matches, so a subclass instance is never equal.
    if (object != null && WorkoutInProgressToCircuitSelectionDirections.class == object.getClass()) {
      WorkoutInProgressToCircuitSelectionDirections that = (WorkoutInProgressToCircuitSelectionDirections) object;
      // Each argument is checked for key presence first and then by value, so identical getter
      // results can still compare unequal.
      if (arguments.containsKey("equipment") != that.arguments.containsKey("equipment")) {
        return false;
      }
      if (getEquipment() != null ? !getEquipment().equals(that.getEquipment()) : that.getEquipment() != null) {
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
      if (arguments.containsKey("loadRecommendedWorkout") != that.arguments.containsKey("loadRecommendedWorkout")) {
        return false;
      }
      if (getLoadRecommendedWorkout() != that.getLoadRecommendedWorkout()) {
        return false;
      }
      if (arguments.containsKey("resume") != that.arguments.containsKey("resume")) {
        return false;
      }
      if (getResume() != that.getResume()) {
        return false;
      }
      if (arguments.containsKey("isCardio") != that.arguments.containsKey("isCardio")) {
        return false;
      }
      return getIsCardio() == that.getIsCardio();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses getter values only. With just setIsCardio(true), the steps run 31, 961, 29790, 923490,
    // 28628190 and 887473891 before the action id is added, where int arithmetic wraps.
    result = 31 * result + (getEquipment() != null ? getEquipment().hashCode() : 0);
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getWorkoutId();
    result = 31 * result + (getLoadRecommendedWorkout() ? 1 : 0);
    result = 31 * result + (getResume() ? 1 : 0);
    result = 31 * result + (getIsCardio() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Absent values print through the getters, so they show as null, -1 or false rather than as
    // missing.
    return "ActionWorkoutInProgressFragmentToCircuitSelectionFragment(actionId=" + getActionId() + "){"
        + "equipment=" + getEquipment()
        + ", workoutType=" + getWorkoutType()
        + ", workoutId=" + getWorkoutId()
        + ", loadRecommendedWorkout=" + getLoadRecommendedWorkout()
        + ", resume=" + getResume()
        + ", isCardio=" + getIsCardio()
        + "}";
  }
}
