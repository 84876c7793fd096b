/*
 * Declares the one inject method for WorkoutExerciseFragment from this package.
 */
package app.shred.android.ui.workout.callbacks;

//@formatter:off
public interface ContentInjector {

  void inject(WorkoutExerciseFragment content);
}
//@formatter:on
