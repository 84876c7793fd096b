package app.shred.android.ui.workout.callbacks;

/**
 * Parameter type of the marker constructor of {@link StartWorkoutToCircuitSelectionDirections}.
 */
public class NoArgsMarker {
}
