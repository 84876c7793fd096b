package app.shred.android.ui.workout.callbacks;

// Implemented by the generated component to inject the cardio exercise fragment.
public interface FragmentInjector2 {
  /**
   * The parameter is the concrete ExerciseCardioFragment type, so callers must cast before
   * injecting.
   */
  void inject(ExerciseCardioFragment fragment);
}
