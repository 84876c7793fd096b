package app.shred.android.ui.workout.callbacks;

/**
 * Declares one inject method that takes an ExerciseOptionsFragment.
 */
public interface FragmentInjector {
  void inject(ExerciseOptionsFragment fragment);
}
