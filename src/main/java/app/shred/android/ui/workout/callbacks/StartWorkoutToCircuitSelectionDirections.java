/*
 * Carries the arguments of the navigation action from the start-workout fragment to circuit
 * selection, kept in a raw HashMap keyed by argument name. getArguments() converts the map to a
 * Bundle and writes a default for each of the six keys that is absent, and getActionId() supplies
 * the action's resource id. Neither constructor stores anything and the class has no setters, so
 * values enter only through the public arguments field. The getters, equals, hashCode and toString
 * all read that same map.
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

public class StartWorkoutToCircuitSelectionDirections implements NavDirections {
  /**
   * Maps argument names to values; a key that is present with a null value is treated differently
   * from an absent key by getArguments() and equals().
   */
  public final HashMap arguments = new HashMap();

  public StartWorkoutToCircuitSelectionDirections() {
  }

  /**
   * The marker is ignored. Like the no-arg constructor, this leaves the map empty, so getArguments() writes
   * every default.
   */
  public StartWorkoutToCircuitSelectionDirections(NoArgsMarker marker) {
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    // With an empty map, the Bundle holds equipment=null, workoutType=WorkoutType.NONE,
    // workoutId=-1, and false for loadRecommendedWorkout, resume and isCardio.
    final Bundle result = new Bundle();
    if (arguments.containsKey("equipment")) {
      Equipment nEquipment = (Equipment) arguments.get("equipment");
      // A null value takes the Parcelable branch whatever Equipment implements, since
      // putParcelable accepts null. A non-null value goes in as Parcelable or Serializable
      // depending on the type, and the exception is thrown when it is neither.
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
      // ClassCastException; the boolean casts below behave the same way.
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
    // Resource id of the navigation action these arguments belong to.
    return R.id.action_startWorkoutFragment_to_circuitSelectionFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Equipment getEquipment() {
    return (Equipment) arguments.get("equipment");
  }

  /**
   * Null when the key is absent, even though getArguments() writes WorkoutType.NONE in that case.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }

  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    // Falls back to the same -1 that getArguments() writes.
    return arguments.containsKey("workoutId") ? (int) arguments.get("workoutId") : -1;
  }

  @SuppressWarnings("unchecked")
  public boolean getLoadRecommendedWorkout() {
    // Short-circuits to false on an absent key, so the unboxing cast runs only when a value is
    // stored.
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
    // Requires an exact class match, so a subclass instance never compares equal.
    if (object != null && StartWorkoutToCircuitSelectionDirections.class == object.getClass()) {
      StartWorkoutToCircuitSelectionDirections that = (StartWorkoutToCircuitSelectionDirections) object;
      // Key presence is compared as well as values: a map holding workoutId=-1 and an empty map
      // both report getWorkoutId() as -1, yet equals() returns false.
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
    // Built from getter values only, so the two objects in that example hash alike, which the
    // equals/hashCode contract allows. With an empty map the steps give 31, 961, 29790 (adding -1
    // for workoutId), 923490, 28628190 and 887473890, and the step that adds the action id wraps
    // past the int range.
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
    // The label uses the action's name rather than this class's name; absent values print through
    // the getters, as null, -1 or false.
    return "ActionStartWorkoutFragmentToCircuitSelectionFragment(actionId=" + getActionId() + "){"
        + "equipment=" + getEquipment()
        + ", workoutType=" + getWorkoutType()
        + ", workoutId=" + getWorkoutId()
        + ", loadRecommendedWorkout=" + getLoadRecommendedWorkout()
        + ", resume=" + getResume()
        + ", isCardio=" + getIsCardio()
        + "}";
  }
}
