/*
 * Holds the navigation arguments of the beginner workout overview screen. fromBundle requires an
 * int workoutId and stores it boxed in the arguments map, and the getter, equals, hashCode and
 * toString all read it back from there.
 */
package app.shred.android.ui.workout.beginnermode.exercise;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BeginnerModeWorkoutOverviewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static BeginnerModeWorkoutOverviewFragmentArgs fromBundle(Bundle bundle) {
        BeginnerModeWorkoutOverviewFragmentArgs beginnerModeWorkoutOverviewFragmentArgs = new BeginnerModeWorkoutOverviewFragmentArgs();
        // Sets the class loader on the caller's bundle before reading, so stored objects would be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(BeginnerModeWorkoutOverviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("workoutId")) {
            int workoutId = bundle.getInt("workoutId");
            beginnerModeWorkoutOverviewFragmentArgs.arguments.put("workoutId", Integer.valueOf(workoutId));
            return beginnerModeWorkoutOverviewFragmentArgs;
        }
        // workoutId has no default, so a bundle without the key is rejected here rather than
        // yielding a zero id.
        throw new IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue");
    }

    public int getWorkoutId() {
        // Unboxes the stored Integer, so it relies on fromBundle having put the key; on an empty
        // map it throws NullPointerException.
        return ((Integer) this.arguments.get("workoutId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null || BeginnerModeWorkoutOverviewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        BeginnerModeWorkoutOverviewFragmentArgs other = (BeginnerModeWorkoutOverviewFragmentArgs) obj;
        // Two instances match only when both have or both lack the key and their ids are equal.
        if (this.arguments.containsKey("workoutId") != other.arguments.containsKey("workoutId")) {
            return false;
        }
        if (getWorkoutId() == other.getWorkoutId()) {
            equal = true;
        } else {
            equal = false;
        }
        if (!equal) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: workoutId 5 gives 5 + 31 = 36.
        return getWorkoutId() + 31;
    }

    @Override
    public String toString() {
        // For workoutId 5 this produces BeginnerModeWorkoutOverviewFragmentArgs{workoutId=5}.
        StringBuilder builder = new StringBuilder("BeginnerModeWorkoutOverviewFragmentArgs{workoutId=");
        builder.append(getWorkoutId());
        builder.append("}");
        return builder.toString();
    }
}
