/*
 * Translates a workout status between three forms: its text label, the constants of this enum and
 * the WorkoutStatusOld model enum. Gson uses the label through SerializedName, and fromString and
 * value convert it in code. toModelWorkoutStatus and toApiWorkoutStatus pair each constant
 * one-to-one with the model constant of the same name, so a round trip through the model returns
 * the starting value. Any label or model constant without its own case maps to NONE.
 */
package app.shred.android.data.api.enums;

import app.shred.android.model.WorkoutStatusOld;

import com.google.gson.annotations.SerializedName;

@Deprecated
public enum WorkoutStatusOldEntity {

    @SerializedName("")
    NONE,
    @SerializedName("Regular circuit in progress")
    REGULAR_IN_PROGRESS,
    @SerializedName("Muscle shred in progress")
    MUSCLE_IN_PROGRESS,
    @SerializedName("Cardio shred in progress")
    CARDIO_IN_PROGRESS,
    @SerializedName("Partially Completed")
    PARTIALLY_COMPLETED,
    @SerializedName("Workout completed")
    COMPLETED,
    @SerializedName("Just started")
    JUST_STARTED;

    /**
     * The explicit "" case shares the default branch, and both return NONE. Matching is
     * case-sensitive, so "Partially completed" with a lower-case c also gives NONE, and null
     * throws NullPointerException.
     */
    public static WorkoutStatusOldEntity fromString(String value) {
        switch (value) {
            case "Regular circuit in progress":
                return REGULAR_IN_PROGRESS;
            case "Muscle shred in progress":
                return MUSCLE_IN_PROGRESS;
            case "Cardio shred in progress":
                return CARDIO_IN_PROGRESS;
            case "Workout completed":
                return COMPLETED;
            case "Partially Completed":
                return PARTIALLY_COMPLETED;
            case "Just started":
                return JUST_STARTED;
            case "":
            default:
                return NONE;
        }
    }

    public WorkoutStatusOld toModelWorkoutStatus() {
        switch (this) {
            case REGULAR_IN_PROGRESS:
                return WorkoutStatusOld.REGULAR_IN_PROGRESS;
            case MUSCLE_IN_PROGRESS:
                return WorkoutStatusOld.MUSCLE_IN_PROGRESS;
            case CARDIO_IN_PROGRESS:
                return WorkoutStatusOld.CARDIO_IN_PROGRESS;
            case COMPLETED:
                return WorkoutStatusOld.COMPLETED;
            case PARTIALLY_COMPLETED:
                return WorkoutStatusOld.PARTIALLY_COMPLETED;
            case JUST_STARTED:
                return WorkoutStatusOld.JUST_STARTED;
            case NONE:
            default:
                return WorkoutStatusOld.NONE;
        }
    }

    /**
     * Switching on a null modelStatus throws NullPointerException rather than returning NONE. The
     * default branch covers any model constant not named here.
     */
    public static WorkoutStatusOldEntity toApiWorkoutStatus(WorkoutStatusOld modelStatus) {
        switch (modelStatus) {
            case REGULAR_IN_PROGRESS:
                return REGULAR_IN_PROGRESS;
            case MUSCLE_IN_PROGRESS:
                return MUSCLE_IN_PROGRESS;
            case CARDIO_IN_PROGRESS:
                return CARDIO_IN_PROGRESS;
            case COMPLETED:
                return COMPLETED;
            case PARTIALLY_COMPLETED:
                return PARTIALLY_COMPLETED;
            case JUST_STARTED:
                return JUST_STARTED;
            case NONE:
            default:
                return NONE;
        }
    }

    /**
     * Each label equals the constant's SerializedName, which keeps value(), fromString and the
     * JSON form in step, e.g. COMPLETED -> "Workout completed".
     */
    public String value() {
        switch (this) {
            case REGULAR_IN_PROGRESS:
                return "Regular circuit in progress";
            case MUSCLE_IN_PROGRESS:
                return "Muscle shred in progress";
            case CARDIO_IN_PROGRESS:
                return "Cardio shred in progress";
            case COMPLETED:
                return "Workout completed";
            case PARTIALLY_COMPLETED:
                return "Partially Completed";
            case JUST_STARTED:
                return "Just started";
            case NONE:
            default:
                return "";
        }
    }

}
