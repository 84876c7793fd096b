/*
 * Turns a navigation Bundle into five workout arguments for the fragment and returns them through
 * typed getters. fromBundle writes every key into the map, using the stored value when present.
 * Otherwise it uses -1, WorkoutType.NONE, -1, false and false, the same defaults
 * CircuitSelectionToWorkoutInProgressDirections writes into its Bundle. equals checks key presence
 * and then value for each argument, and hashCode folds the five getter values together.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.data.entity.WorkoutType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

//@formatter:off
public class WorkoutInProgressFragmentArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public WorkoutInProgressFragmentArgs() {

  }

  @SuppressWarnings("unchecked")
  public static WorkoutInProgressFragmentArgs fromBundle(Bundle bundle) {
    final WorkoutInProgressFragmentArgs __result__ = new WorkoutInProgressFragmentArgs();
    // Needed before the bundle.get call below so that a Parcelable or Serializable WorkoutType
    // value can be resolved.
    bundle.setClassLoader(WorkoutInProgressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("baseWorkoutId")) {
      final int baseWorkoutId = bundle.getInt("baseWorkoutId");
      __result__.arguments.put("baseWorkoutId", baseWorkoutId);
    } else {
      // Example: an empty Bundle yields baseWorkoutId -1, workoutType NONE, workoutId -1, isCardio
      // false and resume false, with every key stored in the map.
      __result__.arguments.put("baseWorkoutId", -1);
    }
    if (bundle.containsKey("workoutType")) {
      // This check depends on the class alone, so it throws on every call or on none.
      if (!Parcelable.class.isAssignableFrom(
          WorkoutType.class) && !Serializable.class.isAssignableFrom(WorkoutType.class)) {
        throw new UnsupportedOperationException(
            WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      final WorkoutType workoutType = (WorkoutType) bundle.get("workoutType");
      // A key that is present but null is rejected rather than defaulted. A Bundle from
      // CircuitSelectionToWorkoutInProgressDirections whose map held workoutType as null carries
      // the key with a null value, so this throws IllegalArgumentException.
      if (workoutType == null) {
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
      }
      __result__.arguments.put("workoutType", workoutType);
    } else {
      __result__.arguments.put("workoutType", WorkoutType.NONE);
    }
    if (bundle.containsKey("workoutId")) {
      final int workoutId = bundle.getInt("workoutId");
      __result__.arguments.put("workoutId", workoutId);
    } else {
      __result__.arguments.put("workoutId", -1);
    }
    if (bundle.containsKey("isCardio")) {
      final boolean isCardio = bundle.getBoolean("isCardio");
      __result__.arguments.put("isCardio", isCardio);
    } else {
      __result__.arguments.put("isCardio", false);
    }
    if (bundle.containsKey("resume")) {
      final boolean resume = bundle.getBoolean("resume");
      __result__.arguments.put("resume", resume);
    } else {
      __result__.arguments.put("resume", false);
    }
    return __result__;
  }

  @SuppressWarnings("unchecked")
  public int getBaseWorkoutId() {
    // After fromBundle this key always holds a value. On an instance built by the public
    // constructor the map is empty, so unboxing throws NullPointerException.
    return (int) arguments.get("baseWorkoutId");
  }

  @SuppressWarnings("unchecked")
  public boolean isCardio() {
    return (boolean) arguments.get("isCardio");
  }

  @SuppressWarnings("unchecked")
  public boolean isResume() {
    return (boolean) arguments.get("resume");
  }

  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    return (int) arguments.get("workoutId");
  }

  @SuppressWarnings("unchecked")
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || WorkoutInProgressFragmentArgs.class != object.getClass()) {
      return false;
    }
    WorkoutInProgressFragmentArgs that = (WorkoutInProgressFragmentArgs) object;
    // After fromBundle both sides hold all five keys, so these presence checks can differ only
    // when one object came from the public constructor.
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

  @Override
  public int hashCode() {
    int result = 1;
    // Each step multiplies by 31 before adding, so swapping the baseWorkoutId and workoutId values
    // changes the hash. Int arithmetic wraps on overflow.
    result = 31 * result + getBaseWorkoutId();
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getWorkoutId();
    result = 31 * result + (isCardio() ? 1 : 0);
    result = 31 * result + (isResume() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorkoutInProgressFragmentArgs{"
        + "baseWorkoutId=" + getBaseWorkoutId()
        + ", workoutType=" + getWorkoutType()
        + ", workoutId=" + getWorkoutId()
        + ", isCardio=" + isCardio()
        + ", resume=" + isResume()
        + "}";
  }
}
//@formatter:on
