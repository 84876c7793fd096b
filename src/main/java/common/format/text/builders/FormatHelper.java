package common.format.text.builders;

/** Starts the StringBuilder that the generated Args classes' toString() append to. */
public final class FormatHelper {

    private FormatHelper() {
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
