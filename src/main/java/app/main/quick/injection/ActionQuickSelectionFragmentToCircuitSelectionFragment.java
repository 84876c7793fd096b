/*
 * Navigation action toward the circuit selection destination with six optional arguments:
 * equipment, workoutType, workoutId, loadRecommendedWorkout, resume and isCardio. Each argument is
 * read from the arguments map when its key is present and otherwise falls back to a default, both
 * in getArguments, which builds the Bundle for the destination, and in the getters. equals
 * compares key presence and then getter values argument by argument, while hashCode and toString
 * use the same getters.
 */
package app.main.quick.injection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;
import app.shred.android.model.Equipment;

import java.io.Serializable;
import java.util.HashMap;

public class ActionQuickSelectionFragmentToCircuitSelectionFragment implements NavDirections {
        /**
         * Public, so entries can be put directly; any key that is absent falls back to its default
         * in getArguments.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Stores nothing, so getArguments then yields equipment null, workoutType NONE, workoutId
         * -1 and all three flags false.
         */
        public ActionQuickSelectionFragmentToCircuitSelectionFragment() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("equipment")) {
                Equipment equipment = (Equipment) arguments.get("equipment");
                // A null value goes through putParcelable whatever the type; a non-null value is
                // written as Parcelable if Equipment implements it, else as Serializable, and
                // otherwise throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Equipment.class) ||
                        equipment == null) {
                    __result.putParcelable("equipment", (Parcelable) Parcelable.class.cast(equipment));
                } else if (Serializable.class.isAssignableFrom(Equipment.class)) {
                    __result.putSerializable("equipment", (Serializable) Serializable.class.cast(equipment));
                } else {
                    throw new UnsupportedOperationException(Equipment.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absent equipment is still written as a null entry, so the destination always
                // finds the key.
                __result.putSerializable("equipment", null);
            }
            if (arguments.containsKey("workoutType")) {
                WorkoutType workoutType = (WorkoutType) arguments.get("workoutType");
                // Uses the same Parcelable, then Serializable, then exception order as equipment.
                if (Parcelable.class.isAssignableFrom(WorkoutType.class) ||
                        workoutType == null) {
                    __result.putParcelable("workoutType", (Parcelable) Parcelable.class.cast(workoutType));
                } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
                    __result.putSerializable("workoutType", (Serializable) Serializable.class.cast(workoutType));
                } else {
                    throw new UnsupportedOperationException(WorkoutType.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Default written when no workoutType was stored.
                __result.putSerializable("workoutType", WorkoutType.NONE);
            }
            if (arguments.containsKey("workoutId")) {
                // Unboxing throws NullPointerException if a null was stored under this key; the
                // same holds for the three boolean flags below.
                int workoutId = (Integer) arguments.get("workoutId");
                __result.putInt("workoutId", workoutId);
            } else {
                // -1 is the default when no workoutId was stored, the same value getWorkoutId
                // returns.
                __result.putInt("workoutId", -1);
            }
            if (arguments.containsKey("loadRecommendedWorkout")) {
                boolean loadRecommendedWorkout = (Boolean) arguments.get("loadRecommendedWorkout");
                __result.putBoolean("loadRecommendedWorkout", loadRecommendedWorkout);
            } else {
                __result.putBoolean("loadRecommendedWorkout", false);
            }
            if (arguments.containsKey("resume")) {
                boolean resume = (Boolean) arguments.get("resume");
                __result.putBoolean("resume", resume);
            } else {
                __result.putBoolean("resume", false);
            }
            if (arguments.containsKey("isCardio")) {
                boolean isCardio = (Boolean) arguments.get("isCardio");
                __result.putBoolean("isCardio", isCardio);
            } else {
                __result.putBoolean("isCardio", false);
            }
            return __result;
        }
        /**
         * Returns null when no equipment was stored.
         */
        @SuppressWarnings("unchecked")
        public Equipment getEquipment() {
            return (Equipment) arguments.get("equipment");
        }
        /**
         * Returns null when no value was stored, not the WorkoutType.NONE that getArguments writes
         * for that case.
         */
        @SuppressWarnings("unchecked")
        public WorkoutType getWorkoutType() {
            return (WorkoutType) arguments.get("workoutType");
        }
        /**
         * Falls back to -1, matching getArguments.
         */
        @SuppressWarnings("unchecked")
        public int getWorkoutId() {
            return arguments.containsKey("workoutId") ? (Integer) arguments.get("workoutId") : -1;
        }
        /**
         * This flag and the next two fall back to false, matching getArguments.
         */
        @SuppressWarnings("unchecked")
        public boolean isLoadRecommendedWorkout() {
            return arguments.containsKey("loadRecommendedWorkout") ? (Boolean) arguments.get("loadRecommendedWorkout") : false;
        }
        @SuppressWarnings("unchecked")
        public boolean isResume() {
            return arguments.containsKey("resume") ? (Boolean) arguments.get("resume") : false;
        }
        @SuppressWarnings("unchecked")
        public boolean isCardio() {
            return arguments.containsKey("isCardio") ? (Boolean) arguments.get("isCardio") : false;
        }
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionQuickSelectionFragmentToCircuitSelectionFragment.class != object.getClass()) {
                return false;
            }
            ActionQuickSelectionFragmentToCircuitSelectionFragment that = (ActionQuickSelectionFragmentToCircuitSelectionFragment) object;
            // Key presence is compared before each value, so an action with workoutId explicitly
            // set to -1 differs from one with no workoutId, even though both getters return -1.
            if (arguments.containsKey("equipment") != that.arguments.containsKey("equipment")) {
                return false;
            }
            if (getEquipment() != null ? !getEquipment().equals(that.getEquipment()) : that.getEquipment() != null) {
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
            if (arguments.containsKey("loadRecommendedWorkout") != that.arguments.containsKey("loadRecommendedWorkout")) {
                return false;
            }
            if (isLoadRecommendedWorkout() != that.isLoadRecommendedWorkout()) {
                return false;
            }
            if (arguments.containsKey("resume") != that.arguments.containsKey("resume")) {
                return false;
            }
            if (isResume() != that.isResume()) {
                return false;
            }
            if (arguments.containsKey("isCardio") != that.arguments.containsKey("isCardio")) {
                return false;
            }
            if (isCardio() != that.isCardio()) {
                return false;
            }
            return true;
        }
        /**
         * Key presence is not hashed, so the cases equals tells apart can share a hash. Example
         * with an empty map: 1 becomes 31, then 961, then 31 * 961 - 1 = 29790, then 923490,
         * 28628190 and 887473890 for the three false flags, before the last step multiplies by 31
         * and adds the fixed constant, wrapping on int overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEquipment() != null ? getEquipment().hashCode() : 0);
            result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
            result = 31 * result + getWorkoutId();
            result = 31 * result + (isLoadRecommendedWorkout() ? 1 : 0);
            result = 31 * result + (isResume() ? 1 : 0);
            result = 31 * result + (isCardio() ? 1 : 0);
            result = 31 * result + 2131361884;
            return result;
        }
        @Override
        public String toString() {
            // Prints getter values, so absent arguments appear as their getter defaults: null for
            // equipment and workoutType, -1 and false for the rest.
            return new StringBuilder("ActionQuickSelectionFragmentToCircuitSelectionFragment(actionId=")
                    .append(R.id.action_quickSelectionFragment_to_circuitSelectionFragment).append("){equipment=").append(getEquipment())
                    .append(", workoutType=").append(getWorkoutType()).append(", workoutId=").append(getWorkoutId())
                    .append(", loadRecommendedWorkout=").append(isLoadRecommendedWorkout()).append(", resume=")
                    .append(isResume()).append(", isCardio=").append(isCardio()).append("}").toString();
        }

        /**
         * Stores nothing either, so every argument keeps its default, just as with the no-argument
         * constructor.
         */
        public ActionQuickSelectionFragmentToCircuitSelectionFragment(QuickSelectionDirectionsMarker marker) {
        }

        @Override
        public int getActionId() {
            return R.id.action_quickSelectionFragment_to_circuitSelectionFragment;
        }
    }
