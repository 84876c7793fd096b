/*
 * Describes one navigation action for the navigation library: a fixed action id plus up to three
 * optional arguments read from a public map. Callers put values into arguments under the keys
 * resumingWorkout, initialWorkoutId and customWorkout. getArguments then copies them into a
 * Bundle, filling false, -1 and null for absent keys. The typed getters apply the same defaults,
 * and equals, hashCode and toString are built on those getters.
 */
package app.shred.android.feature.workout.circuit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.shred.android.R;
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class ToWorkoutStartSelectionDirections implements NavDirections {
    /**
     * Raw map that every method here reads. The three keys must hold a Boolean, an Integer and a
     * CustomWorkoutArgs, because the casts below throw ClassCastException otherwise. A null stored
     * under either primitive key fails on unboxing.
     */
    public final HashMap arguments = new HashMap();

    public ToWorkoutStartSelectionDirections() {
    }

    public ToWorkoutStartSelectionDirections(EmptyWorkoutPathComponent marker) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.to_workout_start_selection;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        // Every key is always written, so the receiver sees all three entries even when nothing
        // was set.
        Bundle __result = new Bundle();
        if (arguments.containsKey("resumingWorkout")) {
            boolean resumingWorkout = (boolean) arguments.get("resumingWorkout");
            __result.putBoolean("resumingWorkout", resumingWorkout);
        } else {
            __result.putBoolean("resumingWorkout", false);
        }
        if (arguments.containsKey("initialWorkoutId")) {
            int initialWorkoutId = (int) arguments.get("initialWorkoutId");
            __result.putInt("initialWorkoutId", initialWorkoutId);
        } else {
            __result.putInt("initialWorkoutId", -1);
        }
        if (arguments.containsKey("customWorkout")) {
            CustomWorkoutArgs customWorkout = (CustomWorkoutArgs) arguments.get("customWorkout");
            // The class checks depend only on the type, so only the value varies. A null value
            // always takes the Parcelable path, and a type that is neither Parcelable nor
            // Serializable throws only once a non-null value is set.
            if (Parcelable.class.isAssignableFrom(CustomWorkoutArgs.class) || customWorkout == null) {
                __result.putParcelable("customWorkout", (Parcelable) Parcelable.class.cast(customWorkout));
            } else if (Serializable.class.isAssignableFrom(CustomWorkoutArgs.class)) {
                __result.putSerializable("customWorkout", (Serializable) Serializable.class.cast(customWorkout));
            } else {
                throw new UnsupportedOperationException(CustomWorkoutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The absent case still stores the key, with a null value.
            __result.putSerializable("customWorkout", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CustomWorkoutArgs getCustomWorkout() {
        return (CustomWorkoutArgs) arguments.get("customWorkout");
    }

    @SuppressWarnings("unchecked")
    public int getInitialWorkoutId() {
        // Unboxes the stored value, or falls back to the default from getArguments when the
        // key is not in arguments.
        return arguments.containsKey("initialWorkoutId") ? (int) arguments.get("initialWorkoutId") : -1;
    }

    @SuppressWarnings("unchecked")
    public boolean isResumingWorkout() {
        return arguments.containsKey("resumingWorkout") ? (boolean) arguments.get("resumingWorkout") : false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ToWorkoutStartSelectionDirections.class != object.getClass()) {
            return false;
        }
        ToWorkoutStartSelectionDirections that = (ToWorkoutStartSelectionDirections) object;
        // Key presence is compared before values, so a map holding initialWorkoutId = -1 is not
        // equal to one without that key, although both getters return -1. hashCode uses only the
        // getters, so such pairs still hash the same.
        if (arguments.containsKey("resumingWorkout") != that.arguments.containsKey("resumingWorkout")) {
            return false;
        }
        if (isResumingWorkout() != that.isResumingWorkout()) {
            return false;
        }
        if (arguments.containsKey("initialWorkoutId") != that.arguments.containsKey("initialWorkoutId")) {
            return false;
        }
        if (getInitialWorkoutId() != that.getInitialWorkoutId()) {
            return false;
        }
        if (arguments.containsKey("customWorkout") != that.arguments.containsKey("customWorkout")) {
            return false;
        }
        if (getCustomWorkout() != null ? !getCustomWorkout().equals(that.getCustomWorkout()) : that.getCustomWorkout() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With no keys set: 31*1+0 = 31, then 31*31-1 = 960, then 31*960+0 = 29760, then 31*29760
        // plus the action id.
        int result = 1;
        result = 31 * result + (isResumingWorkout() ? 1 : 0);
        result = 31 * result + getInitialWorkoutId();
        result = 31 * result + (getCustomWorkout() != null ? getCustomWorkout().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ToWorkoutStartSelection(actionId=").append(R.id.to_workout_start_selection).append("){resumingWorkout=").append(isResumingWorkout()).append(", initialWorkoutId=").append(getInitialWorkoutId()).append(", customWorkout=").append(getCustomWorkout()).append("}").toString();
    }
}
