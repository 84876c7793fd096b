package app.shred.android.ui.workout.callbacks;

/**
 * Declares one inject method that takes an ExerciseLogFragment.
 */
public interface ViewInjector {
  void inject(ExerciseLogFragment fragment);
}
