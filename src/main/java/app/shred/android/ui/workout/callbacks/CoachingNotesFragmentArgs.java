/*
 * Reads three required int arguments from a navigation Bundle into a map and returns them through
 * getters. fromBundle checks the keys in the order workoutId, circuitIndex, exerciseIndex and
 * throws IllegalArgumentException for the first one missing. A Bundle missing all three therefore
 * reports only workoutId.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

//@formatter:off
public class CoachingNotesFragmentArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public CoachingNotesFragmentArgs() {

  }

  @SuppressWarnings("unchecked")
  public static CoachingNotesFragmentArgs fromBundle(Bundle bundle) {
    final CoachingNotesFragmentArgs __result__ = new CoachingNotesFragmentArgs();
    bundle.setClassLoader(CoachingNotesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("workoutId")) {
      // If the key holds a non-int value, getInt returns 0 instead of throwing.
      final int workoutId = bundle.getInt("workoutId");
      __result__.arguments.put("workoutId", workoutId);
    } else {
      throw new IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("circuitIndex")) {
      final int circuitIndex = bundle.getInt("circuitIndex");
      __result__.arguments.put("circuitIndex", circuitIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"circuitIndex\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("exerciseIndex")) {
      final int exerciseIndex = bundle.getInt("exerciseIndex");
      __result__.arguments.put("exerciseIndex", exerciseIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"exerciseIndex\" is missing and does not have an android:defaultValue");
    }
    return __result__;
  }

  @SuppressWarnings("unchecked")
  public int getCircuitIndex() {
    // There is no default here. On an instance built by the public constructor the map is empty,
    // so unboxing null throws NullPointerException, and hashCode and toString hit the same
    // exception.
    return (int) arguments.get("circuitIndex");
  }

  @SuppressWarnings("unchecked")
  public int getExerciseIndex() {
    return (int) arguments.get("exerciseIndex");
  }

  @SuppressWarnings("unchecked")
  public int getWorkoutId() {
    return (int) arguments.get("workoutId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || CoachingNotesFragmentArgs.class != object.getClass()) {
      return false;
    }
    CoachingNotesFragmentArgs that = (CoachingNotesFragmentArgs) object;
    // fromBundle always stores all three keys, so these presence checks differ only when one side
    // came from the public constructor.
    if (arguments.containsKey("workoutId") != that.arguments.containsKey("workoutId")) {
      return false;
    }
    if (getWorkoutId() != that.getWorkoutId()) {
      return false;
    }
    if (arguments.containsKey("circuitIndex") != that.arguments.containsKey("circuitIndex")) {
      return false;
    }
    if (getCircuitIndex() != that.getCircuitIndex()) {
      return false;
    }
    if (arguments.containsKey("exerciseIndex") != that.arguments.containsKey("exerciseIndex")) {
      return false;
    }
    if (getExerciseIndex() != that.getExerciseIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: workoutId 5, circuitIndex 1 and exerciseIndex 2 give 31+5=36, then 36*31+1=1117,
    // then 1117*31+2=34629.
    result = 31 * result + getWorkoutId();
    result = 31 * result + getCircuitIndex();
    result = 31 * result + getExerciseIndex();
    return result;
  }

  @Override
  public String toString() {
    return "CoachingNotesFragmentArgs{"
        + "workoutId=" + getWorkoutId()
        + ", circuitIndex=" + getCircuitIndex()
        + ", exerciseIndex=" + getExerciseIndex()
        + "}";
  }
}
//@formatter:on
