/*
 * Maps exercise set type labels to and from enum constants. Gson reads the SerializedName
 * annotations for JSON, while fromString and value do the same mapping for code that handles the
 * raw strings.
 */
package app.shred.android.data.api.enums;

import com.google.gson.annotations.SerializedName;

public enum ExerciseSetType {

    @SerializedName("")
    NONE,
    @SerializedName("Text")
    TEXT,
    @SerializedName("Text Only")
    TEXT_ONLY,
    @SerializedName("Text+Number")
    TEXT_NUMBER,
    @SerializedName("Timer")
    TIMER,
    @SerializedName("Timer (two-sided)")
    TIMER_TWO_SIDED,
    @SerializedName("Timer (cardio-speed)")
    TIMER_CARDIO,
    @SerializedName("Timer (cardio-text)")
    TIMER_CARDIO_TEXT;

    /**
     * Matching is exact and case-sensitive, so "timer", "" or any unlisted label becomes NONE. A
     * null value throws NullPointerException, because a String switch calls hashCode on it.
     */
    public static ExerciseSetType fromString(String value) {
        switch (value) {
            case "Text":
                return ExerciseSetType.TEXT;
            case "Text Only":
                return ExerciseSetType.TEXT_ONLY;
            case "Text+Number":
                return ExerciseSetType.TEXT_NUMBER;
            case "Timer":
                return ExerciseSetType.TIMER;
            case "Timer (two-sided)":
                return ExerciseSetType.TIMER_TWO_SIDED;
            case "Timer (cardio-speed)":
                return ExerciseSetType.TIMER_CARDIO;
            case "Timer (cardio-text)":
                return ExerciseSetType.TIMER_CARDIO_TEXT;
            default:
                return ExerciseSetType.NONE;
        }
    }

    /**
     * Returns the same text as each constant's SerializedName, so value() then fromString gives
     * back the constant, e.g. TIMER_TWO_SIDED -> "Timer (two-sided)" -> TIMER_TWO_SIDED.
     */
    public String value() {
        switch (this) {
            case TEXT:
                return "Text";
            case TEXT_ONLY:
                return "Text Only";
            case TEXT_NUMBER:
                return "Text+Number";
            case TIMER:
                return "Timer";
            case TIMER_TWO_SIDED:
                return "Timer (two-sided)";
            case TIMER_CARDIO:
                return "Timer (cardio-speed)";
            case TIMER_CARDIO_TEXT:
                return "Timer (cardio-text)";
            default:
                return "";
        }
    }

}
