/*
 * Empty marker type, accepted and ignored by one ToWorkoutStartSelectionDirections constructor.
 */
package app.shred.android.feature.workout.circuit;

public class EmptyWorkoutPathComponent {
}
