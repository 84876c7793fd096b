package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.RestBetweenExercisesFragment;

// Implemented by the generated component to inject the rest fragment.
public interface RestBetweenExercisesFragmentInjector {
  /**
   * Called once per fragment from HiltRestBetweenExercisesFragment after its component context is
   * first created.
   */
  void inject(RestBetweenExercisesFragment fragment);
}
