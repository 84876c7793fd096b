/*
 * Reads a fragment's navigation Bundle into a map of two arguments and returns them through typed
 * getters. fromBundle is the only code that fills the map. It requires a non-null
 * workoutNavigation and defaults allowBackNavigation to false. equals, hashCode and toString all
 * read values through the getters.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.model.WorkoutNavigationType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

//@formatter:off
public class BodyPartWorkoutFragmentArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public BodyPartWorkoutFragmentArgs() {

  }

  @SuppressWarnings("unchecked")
  public static BodyPartWorkoutFragmentArgs fromBundle(Bundle bundle) {
    final BodyPartWorkoutFragmentArgs __result__ = new BodyPartWorkoutFragmentArgs();
    // Set before any read so that a Parcelable or Serializable value unparcels with the app's
    // class loader and WorkoutNavigationType can be resolved.
    bundle.setClassLoader(BodyPartWorkoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("workoutNavigation")) {
      // This test looks only at the class, never at the bundle, so for a given build it either
      // passes on every call or throws on every call.
      if (!Parcelable.class.isAssignableFrom(
          WorkoutNavigationType.class) && !Serializable.class.isAssignableFrom(WorkoutNavigationType.class)) {
        throw new UnsupportedOperationException(
            WorkoutNavigationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns Object, so if the key holds some other type this cast throws
      // ClassCastException.
      final WorkoutNavigationType workoutNavigation = (WorkoutNavigationType) bundle.get("workoutNavigation");
      if (workoutNavigation == null) {
        throw new IllegalArgumentException("Argument \"workoutNavigation\" is marked as non-null but was passed a null value.");
      }
      __result__.arguments.put("workoutNavigation", workoutNavigation);
    } else {
      throw new IllegalArgumentException("Required argument \"workoutNavigation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("allowBackNavigation")) {
      final boolean allowBackNavigation = bundle.getBoolean("allowBackNavigation");
      __result__.arguments.put("allowBackNavigation", allowBackNavigation);
    } else {
      // Storing false here means every instance built by fromBundle holds both keys, so the
      // boolean getter never unboxes null on such an instance.
      __result__.arguments.put("allowBackNavigation", false);
    }
    return __result__;
  }

  @SuppressWarnings("unchecked")
  public boolean isAllowBackNavigation() {
    // On an instance built by the public constructor the map is empty, so this unboxes null and
    // throws NullPointerException. hashCode, toString and equals can hit the same exception
    // because they call this getter.
    return (boolean) arguments.get("allowBackNavigation");
  }

  @SuppressWarnings("unchecked")
  public WorkoutNavigationType getWorkoutNavigation() {
    return (WorkoutNavigationType) arguments.get("workoutNavigation");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || BodyPartWorkoutFragmentArgs.class != object.getClass()) {
      return false;
    }
    BodyPartWorkoutFragmentArgs that = (BodyPartWorkoutFragmentArgs) object;
    if (arguments.containsKey("workoutNavigation") != that.arguments.containsKey("workoutNavigation")) {
      return false;
    }
    if (getWorkoutNavigation() != null ? !getWorkoutNavigation().equals(that.getWorkoutNavigation()) : that.getWorkoutNavigation() != null) {
      return false;
    }
    if (arguments.containsKey("allowBackNavigation") != that.arguments.containsKey("allowBackNavigation")) {
      return false;
    }
    if (isAllowBackNavigation() != that.isAllowBackNavigation()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with workoutNavigation null and allowBackNavigation true, result goes from 1 to
    // 31*1+0=31, then to 31*31+1=962.
    result = 31 * result + (getWorkoutNavigation() != null ? getWorkoutNavigation().hashCode() : 0);
    result = 31 * result + (isAllowBackNavigation() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BodyPartWorkoutFragmentArgs{"
        + "workoutNavigation=" + getWorkoutNavigation()
        + ", allowBackNavigation=" + isAllowBackNavigation()
        + "}";
  }
}
//@formatter:on
