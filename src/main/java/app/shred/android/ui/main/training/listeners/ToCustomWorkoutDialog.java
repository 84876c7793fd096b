/*
 * Describes one navigation action, R.id.to_custom_workout_dialog, carrying a single required
 * CustomWorkoutType argument. The constructor stores the value in the arguments map, getArguments
 * copies it into a fresh Bundle for navigation, and equals, hashCode and toString read it back
 * through getCustomWorkoutType, so two instances with equal types compare and hash equal.
 */
package app.shred.android.ui.main.training.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.R;
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ToCustomWorkoutDialog implements NavDirections {
    public final HashMap arguments;

    public ToCustomWorkoutDialog(CustomWorkoutType customWorkoutType2, AccessMarker marker) {
        if (customWorkoutType2 == null) {
            throw new IllegalArgumentException("Argument \"customWorkoutType\" is marked as non-null but was passed a null value.");
        }
        // Keyed by the argument name the navigation Bundle uses; the same string is read in
        // getArguments and getCustomWorkoutType.
        this.arguments = new HashMap();
        this.arguments.put("customWorkoutType", customWorkoutType2);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The constructor always stores this key, so the branch runs unless the public map has
        // been changed since.
        if (this.arguments.containsKey("customWorkoutType")) {
            CustomWorkoutType customWorkoutType = (CustomWorkoutType) this.arguments.get("customWorkoutType");
            // The branch depends on the declared class, not the value: Parcelable types go in with
            // putParcelable, otherwise Serializable types with putSerializable, and a type that is
            // neither throws. A null value also takes the parcelable path.
            if (Parcelable.class.isAssignableFrom(CustomWorkoutType.class) || customWorkoutType == null) {
                result.putParcelable("customWorkoutType", (Parcelable) Parcelable.class.cast(customWorkoutType));
            } else if (Serializable.class.isAssignableFrom(CustomWorkoutType.class)) {
                result.putSerializable("customWorkoutType", (Serializable) Serializable.class.cast(customWorkoutType));
            } else {
                throw new UnsupportedOperationException(CustomWorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public CustomWorkoutType getCustomWorkoutType() {
        return (CustomWorkoutType) this.arguments.get("customWorkoutType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ToCustomWorkoutDialog.class != object.getClass()) {
            return false;
        }
        ToCustomWorkoutDialog that = (ToCustomWorkoutDialog) object;
        if (this.arguments.containsKey("customWorkoutType") != that.arguments.containsKey("customWorkoutType")) {
            return false;
        }
        // Null matches only null; otherwise CustomWorkoutType.equals decides.
        if (getCustomWorkoutType() != null) {
            if (!getCustomWorkoutType().equals(that.getCustomWorkoutType())) {
                return false;
            }
        } else if (that.getCustomWorkoutType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        if (getCustomWorkoutType() != null) {
            result = getCustomWorkoutType().hashCode();
        } else {
            result = 0;
        }
        // Example: a value hashing to 5 gives (5 + 31) * 31 = 1116 plus the action id; a null
        // value gives 961 plus the id.
        return ((result + 31) * 31) + R.id.to_custom_workout_dialog;
    }

    @Override
    public String toString() {
        return "ToCustomWorkoutDialog(actionId=" + R.id.to_custom_workout_dialog + "){customWorkoutType=" + getCustomWorkoutType() + "}";
    }

    @Override
    public int getActionId() {
        return R.id.to_custom_workout_dialog;
    }
}
