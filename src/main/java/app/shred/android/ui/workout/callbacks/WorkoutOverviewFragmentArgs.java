/*
 * Reads the workout overview screen's arguments from a navigation Bundle into a map and exposes
 * them through typed getters. fromBundle is the way in: it requires workoutId, takes workoutType
 * if present or WorkoutType.NONE otherwise, and rejects an explicit null type. equals, hashCode
 * and toString are built from the same map.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.shred.android.data.entity.WorkoutType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WorkoutOverviewFragmentArgs implements NavArgs {
  /**
   * Only fromBundle fills this map in the code here. On an instance built any other way,
   * getWorkoutId fails when unboxing a null.
   */
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  @NonNull
  public static WorkoutOverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WorkoutOverviewFragmentArgs __result = new WorkoutOverviewFragmentArgs();
    // Sets the class loader so that a Parcelable or Serializable workoutType can be rebuilt using
    // the app's classes.
    bundle.setClassLoader(WorkoutOverviewFragmentArgs.class.getClassLoader());
    // A missing workoutId is an error rather than a default, because this argument has no default
    // value.
    if (bundle.containsKey("workoutId")) {
      int workoutId;
      workoutId = bundle.getInt("workoutId");
      __result.arguments.put("workoutId", workoutId);
    } else {
      throw new IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("workoutType")) {
      WorkoutType workoutType;
      if (Parcelable.class.isAssignableFrom(WorkoutType.class) || Serializable.class.isAssignableFrom(WorkoutType.class)) {
        workoutType = (WorkoutType) bundle.get("workoutType");
      } else {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected; only an absent key falls back to
      // NONE.
      if (workoutType == null) {
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("workoutType", workoutType);
    } else {
      __result.arguments.put("workoutType", WorkoutType.NONE);
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    return (int) arguments.get("workoutId");
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WorkoutOverviewFragmentArgs that = (WorkoutOverviewFragmentArgs) object;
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

  @Override
  public int hashCode() {
    int result = 1;
    // With workoutId 5 and a null type, this gives 31*1+5 = 36, then 31*36+0 = 1116.
    result = 31 * result + getWorkoutId();
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorkoutOverviewFragmentArgs{"
        + "workoutId=" + getWorkoutId()
        + ", workoutType=" + getWorkoutType()
        + "}";
  }
}
