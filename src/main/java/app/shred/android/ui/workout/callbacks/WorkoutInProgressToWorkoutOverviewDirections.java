/*
 * Carries the arguments of the navigation action from the in-progress workout fragment to the
 * workout overview. It holds a workoutId that the constructor requires and stores, and an optional
 * workoutType set through setWorkoutType, both in a public raw HashMap. getArguments() copies them
 * into a Bundle and defaults workoutType to WorkoutType.NONE, and getActionId() names the action.
 * equals, hashCode and toString read the same map.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class WorkoutInProgressToWorkoutOverviewDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The marker argument is not used; only workoutId is stored, so that key is present from
   * construction on.
   */
  public WorkoutInProgressToWorkoutOverviewDirections(int workoutId, WorkoutInProgressMarker marker) {
    arguments.put("workoutId", workoutId);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    final Bundle result = new Bundle();
    // There is no default branch: the constructor has already stored workoutId, so it is written
    // unless the key was removed through the public map.
    if (arguments.containsKey("workoutId")) {
      int workoutId = (int) arguments.get("workoutId");
      result.putInt("workoutId", workoutId);
    }
    if (arguments.containsKey("workoutType")) {
      WorkoutType nWorkoutType = (WorkoutType) arguments.get("workoutType");
      // After setWorkoutType(null) the key holds null, which is written as a null Parcelable
      // rather than NONE.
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
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_workoutInProgressFragment_to_workoutOverviewFragment;
  }

  @NonNull
  public WorkoutInProgressToWorkoutOverviewDirections setWorkoutType(@Nullable WorkoutType workoutType) {
    // Stores the value even if null and returns this for chaining.
    this.arguments.put("workoutType", workoutType);
    return this;
  }

  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    // Has no presence check and relies on the constructor's entry; if that key is removed, the
    // unboxing cast throws NullPointerException.
    return (int) arguments.get("workoutId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && WorkoutInProgressToWorkoutOverviewDirections.class == object.getClass()) {
      WorkoutInProgressToWorkoutOverviewDirections that = (WorkoutInProgressToWorkoutOverviewDirections) object;
      // Compares key presence before values, the same rule the other Directions classes use.
      if (arguments.containsKey("workoutId") != that.arguments.containsKey("workoutId")) {
        return false;
      }
      if (getWorkoutId() != that.getWorkoutId()) {
        return false;
      }
      if (arguments.containsKey("workoutType") != that.arguments.containsKey("workoutType")) {
        return false;
      }
      if (getWorkoutType() != null ? !getWorkoutType().equals(that.getWorkoutType()) : that.getWorkoutType() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // workoutId is hashed first here; for workoutId 5 with no type the steps give 36, then 1116,
    // then 34596 plus the action id.
    result = 31 * result + getWorkoutId();
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionWorkoutInProgressFragmentToWorkoutOverviewFragment(actionId=" + getActionId() + "){"
        + "workoutId=" + getWorkoutId()
        + ", workoutType=" + getWorkoutType()
        + "}";
  }
}
