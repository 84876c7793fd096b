/*
 * Converts the tracking labels "Weight", "Time" and "Reps" to and from enum constants, with NONE
 * standing for any other label and written back as "".
 */
package app.shred.android.data.api.enums;

public enum TrackingType {

    NONE,
    WEIGHT,
    TIME,
    REPS;

    /**
     * The labels differ from the constant names. Matching is case-sensitive, and a null value
     * throws NullPointerException.
     */
    public static TrackingType fromString(String value) {
        switch (value) {
            case "Weight":
                return TrackingType.WEIGHT;
            case "Time":
                return TrackingType.TIME;
            case "Reps":
                return TrackingType.REPS;
            default:
                return TrackingType.NONE;
        }
    }

    public String value() {
        switch (this) {
            case WEIGHT:
                return "Weight";
            case TIME:
                return "Time";
            case REPS:
                return "Reps";
            default:
                return "";
        }
    }
}
