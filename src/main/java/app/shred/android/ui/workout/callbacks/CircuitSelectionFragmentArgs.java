/*
 * Carries the navigation arguments of the circuit selection screen. fromBundle reads six optional
 * keys into the arguments map and fills in defaults for any that are absent: no equipment,
 * WorkoutType.NONE, workoutId -1, and false for loadRecommendedWorkout, resume and isCardio. The
 * typed getters unbox values from that map. equals, hashCode and toString use the same six values
 * in the same order, so a key added to fromBundle needs matching changes in all of them.
 */
package app.shred.android.ui.workout.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.data.entity.WorkoutType;
import app.shred.android.model.Equipment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CircuitSelectionFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; after fromBundle it holds all six keys, and equipment is the
     * only one whose value may be null.
     */
    public final HashMap arguments = new HashMap();

    public static CircuitSelectionFragmentArgs fromBundle(Bundle bundle) {
        CircuitSelectionFragmentArgs circuitSelectionFragmentArgs = new CircuitSelectionFragmentArgs();
        // Set before any read so Parcelable or Serializable values such as Equipment are rebuilt
        // with this app's class loader.
        bundle.setClassLoader(CircuitSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("equipment")) {
            // A type that is neither Parcelable nor Serializable fails with
            // UnsupportedOperationException before the bundle is read; enums pass because they are
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(Equipment.class) && !Serializable.class.isAssignableFrom(Equipment.class)) {
                throw new UnsupportedOperationException(Equipment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is accepted, so equipment may be null whether or not the
            // key exists.
            Equipment equipment = (Equipment) bundle.get("equipment");
            circuitSelectionFragmentArgs.arguments.put("equipment", equipment);
        } else {
            circuitSelectionFragmentArgs.arguments.put("equipment", null);
        }
        if (bundle.containsKey("workoutType")) {
            if (!Parcelable.class.isAssignableFrom(WorkoutType.class) && !Serializable.class.isAssignableFrom(WorkoutType.class)) {
                throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            WorkoutType workoutType = (WorkoutType) bundle.get("workoutType");
            // Unlike equipment, workoutType may not be null: a present key with a null value
            // throws, while an absent key falls back to NONE.
            if (workoutType == null) {
                throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
            }
            circuitSelectionFragmentArgs.arguments.put("workoutType", workoutType);
        } else {
            circuitSelectionFragmentArgs.arguments.put("workoutType", WorkoutType.NONE);
        }
        if (bundle.containsKey("workoutId")) {
            int workoutId = bundle.getInt("workoutId");
            circuitSelectionFragmentArgs.arguments.put("workoutId", Integer.valueOf(workoutId));
        } else {
            // An absent workoutId is stored as -1, not as the 0 that getInt would give for a
            // missing key.
            circuitSelectionFragmentArgs.arguments.put("workoutId", Integer.valueOf(-1));
        }
        if (bundle.containsKey("loadRecommendedWorkout")) {
            boolean loadRecommendedWorkout = bundle.getBoolean("loadRecommendedWorkout");
            circuitSelectionFragmentArgs.arguments.put("loadRecommendedWorkout", Boolean.valueOf(loadRecommendedWorkout));
        } else {
            // Each boolean flag falls back to false when its key is absent.
            circuitSelectionFragmentArgs.arguments.put("loadRecommendedWorkout", Boolean.valueOf(false));
        }
        if (bundle.containsKey("resume")) {
            boolean resume = bundle.getBoolean("resume");
            circuitSelectionFragmentArgs.arguments.put("resume", Boolean.valueOf(resume));
        } else {
            circuitSelectionFragmentArgs.arguments.put("resume", Boolean.valueOf(false));
        }
        if (bundle.containsKey("isCardio")) {
            boolean isCardio = bundle.getBoolean("isCardio");
            circuitSelectionFragmentArgs.arguments.put("isCardio", Boolean.valueOf(isCardio));
        } else {
            circuitSelectionFragmentArgs.arguments.put("isCardio", Boolean.valueOf(false));
        }
        return circuitSelectionFragmentArgs;
    }

    public Equipment getEquipment() {
        // Returns null when no equipment was passed or the key held null.
        return (Equipment) this.arguments.get("equipment");
    }

    public boolean isCardio() {
        // The boolean and int getters unbox, so they rely on fromBundle having stored every key;
        // on an empty map they throw NullPointerException.
        return ((Boolean) this.arguments.get("isCardio")).booleanValue();
    }

    public boolean isLoadRecommendedWorkout() {
        return ((Boolean) this.arguments.get("loadRecommendedWorkout")).booleanValue();
    }

    public boolean isResume() {
        return ((Boolean) this.arguments.get("resume")).booleanValue();
    }

    public int getWorkoutId() {
        return ((Integer) this.arguments.get("workoutId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null || CircuitSelectionFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CircuitSelectionFragmentArgs circuitSelectionFragmentArgs = (CircuitSelectionFragmentArgs) obj;
        if (this.arguments.containsKey("equipment") != circuitSelectionFragmentArgs.arguments.containsKey("equipment")) {
            return false;
        }
        // Null-safe comparison: two null equipments count as equal, while a null and a non-null
        // value do not.
        if (getEquipment() != null ? !getEquipment().equals(circuitSelectionFragmentArgs.getEquipment()) : circuitSelectionFragmentArgs.getEquipment() != null) {
            return false;
        }
        if (this.arguments.containsKey("workoutType") != circuitSelectionFragmentArgs.arguments.containsKey("workoutType")) {
            return false;
        }
        // Same null-safe pattern for workoutType, although fromBundle never stores null for it.
        if (getWorkoutType() != null ? !getWorkoutType().equals(circuitSelectionFragmentArgs.getWorkoutType()) : circuitSelectionFragmentArgs.getWorkoutType() != null) {
            return false;
        }
        // For each remaining argument the check compares key presence first, then the value, in
        // the order fromBundle reads them; isCardio's value is compared just below.
        if (this.arguments.containsKey("workoutId") != circuitSelectionFragmentArgs.arguments.containsKey("workoutId") || getWorkoutId() != circuitSelectionFragmentArgs.getWorkoutId() || this.arguments.containsKey("loadRecommendedWorkout") != circuitSelectionFragmentArgs.arguments.containsKey("loadRecommendedWorkout") || isLoadRecommendedWorkout() != circuitSelectionFragmentArgs.isLoadRecommendedWorkout() || this.arguments.containsKey("resume") != circuitSelectionFragmentArgs.arguments.containsKey("resume") || isResume() != circuitSelectionFragmentArgs.isResume() || this.arguments.containsKey("isCardio") != circuitSelectionFragmentArgs.arguments.containsKey("isCardio")) {
            return false;
        }
        if (isCardio() == circuitSelectionFragmentArgs.isCardio()) {
            equal = true;
        } else {
            equal = false;
        }
        if (!equal) {
            return false;
        }
        return true;
    }

    public WorkoutType getWorkoutType() {
        return (WorkoutType) this.arguments.get("workoutType");
    }

    @Override
    public int hashCode() {
        int equipmentHash;
        int loadRecommendedHash;
        int resumeHash;
        if (getEquipment() != null) {
            equipmentHash = getEquipment().hashCode();
        } else {
            equipmentHash = 0;
        }
        // Each field is folded in as hash * 31 + value, starting from 31 + equipmentHash; int
        // overflow wraps silently, which only affects the hash value.
        int hashCode = ((((equipmentHash + 31) * 31 + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0)) * 31) + getWorkoutId()) * 31;
        if (isLoadRecommendedWorkout()) {
            loadRecommendedHash = 1;
        } else {
            loadRecommendedHash = 0;
        }
        int partialHash = (hashCode + loadRecommendedHash) * 31;
        if (isResume()) {
            resumeHash = 1;
        } else {
            resumeHash = 0;
        }
        // Because each later field adds one more multiplication by 31, two argument sets differing
        // only by 1 in workoutId differ by 29791 in hash, in loadRecommendedWorkout by 961, in
        // resume by 31 and in isCardio by 1.
        return ((partialHash + resumeHash) * 31) + (isCardio() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the arguments in fromBundle order; with defaults the output contains
        // equipment=null, workoutId=-1 and false for all three flags.
        StringBuilder builder = new StringBuilder("CircuitSelectionFragmentArgs{equipment=");
        builder.append(getEquipment());
        builder.append(", workoutType=");
        builder.append(getWorkoutType());
        builder.append(", workoutId=");
        builder.append(getWorkoutId());
        builder.append(", loadRecommendedWorkout=");
        builder.append(isLoadRecommendedWorkout());
        builder.append(", resume=");
        builder.append(isResume());
        builder.append(", isCardio=");
        builder.append(isCardio());
        builder.append("}");
        return builder.toString();
    }
}
