/*
 * Reads the arguments of the workout start selection screen from a navigation Bundle. fromBundle
 * fills argumentValues with all three entries and substitutes a default wherever a key is absent.
 * The typed getters unbox the values from that map. equals, hashCode and toString are built from
 * the same three values.
 */
package app.shred.android.feature.workout.presentation.selection;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.feature.workout.presentation.CustomWorkoutArgs;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WorkoutStartSelectionArgs implements NavArgs {
    /**
     * Holds the keys resumingWorkout, initialWorkoutId and customWorkout. Instances built by
     * fromBundle hold all three, which the unboxing getters rely on.
     */
    public final HashMap argumentValues = new HashMap();

    public static WorkoutStartSelectionArgs fromBundle(Bundle bundle) {
        WorkoutStartSelectionArgs __result = new WorkoutStartSelectionArgs();
        // Sets the class loader so that parcelled app types such as CustomWorkoutArgs can be
        // rebuilt when bundle.get reads them. A null bundle throws a NullPointerException here.
        bundle.setClassLoader(WorkoutStartSelectionArgs.class.getClassLoader());
        if (bundle.containsKey("resumingWorkout")) {
            boolean resumingWorkout;
            resumingWorkout = bundle.getBoolean("resumingWorkout");
            __result.argumentValues.put("resumingWorkout", resumingWorkout);
        } else {
            // An absent key defaults to false, meaning not resuming.
            __result.argumentValues.put("resumingWorkout", false);
        }
        if (bundle.containsKey("initialWorkoutId")) {
            int initialWorkoutId;
            initialWorkoutId = bundle.getInt("initialWorkoutId");
            __result.argumentValues.put("initialWorkoutId", initialWorkoutId);
        } else {
            // An absent key defaults to -1, so -1 cannot tell an absent id apart from an
            // explicitly passed -1.
            __result.argumentValues.put("initialWorkoutId", -1);
        }
        if (bundle.containsKey("customWorkout")) {
            CustomWorkoutArgs customWorkout;
            // This is a class-level test, so it has the same outcome on every call. When it
            // passes, bundle.get returns whatever object is stored, and a present key with a null
            // value gives a null customWorkout, just like an absent key.
            if (Parcelable.class.isAssignableFrom(CustomWorkoutArgs.class) || Serializable.class.isAssignableFrom(CustomWorkoutArgs.class)) {
                customWorkout = (CustomWorkoutArgs) bundle.get("customWorkout");
            } else {
                throw new UnsupportedOperationException(CustomWorkoutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.argumentValues.put("customWorkout", customWorkout);
        } else {
            __result.argumentValues.put("customWorkout", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CustomWorkoutArgs getCustomWorkout() {
        return (CustomWorkoutArgs) argumentValues.get("customWorkout");
    }

    @SuppressWarnings("unchecked")
    public int getInitialWorkoutId() {
        // This is an unboxing cast, so a missing entry would throw a NullPointerException;
        // fromBundle rules that out by storing a value in every branch.
        return (int) argumentValues.get("initialWorkoutId");
    }

    @SuppressWarnings("unchecked")
    public boolean getResumingWorkout() {
        return (boolean) argumentValues.get("resumingWorkout");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || WorkoutStartSelectionArgs.class != object.getClass()) {
            return false;
        }
        WorkoutStartSelectionArgs that = (WorkoutStartSelectionArgs) object;
        if (argumentValues.containsKey("resumingWorkout") != that.argumentValues.containsKey("resumingWorkout")) {
            return false;
        }
        if (getResumingWorkout() != that.getResumingWorkout()) {
            return false;
        }
        if (argumentValues.containsKey("initialWorkoutId") != that.argumentValues.containsKey("initialWorkoutId")) {
            return false;
        }
        if (getInitialWorkoutId() != that.getInitialWorkoutId()) {
            return false;
        }
        if (argumentValues.containsKey("customWorkout") != that.argumentValues.containsKey("customWorkout")) {
            return false;
        }
        // Null-safe equals on the CustomWorkoutArgs; two null entries count as equal.
        if (getCustomWorkout() != null ? !getCustomWorkout().equals(that.getCustomWorkout()) : that.getCustomWorkout() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: resumingWorkout true, initialWorkoutId -1 and customWorkout null give 31 + 1 =
        // 32, then 31 * 32 - 1 = 991, then 31 * 991 + 0 = 30721.
        result = 31 * result + (getResumingWorkout() ? 1 : 0);
        result = 31 * result + getInitialWorkoutId();
        result = 31 * result + (getCustomWorkout() != null ? getCustomWorkout().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WorkoutStartSelectionFragmentArgs{"
                + "resumingWorkout=" + getResumingWorkout()
                + ", initialWorkoutId=" + getInitialWorkoutId()
                + ", customWorkout=" + getCustomWorkout()
                + "}";
    }
}
