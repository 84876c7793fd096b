package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.StartWorkoutFragment;

// Implemented by the generated component to inject the start workout fragment.
public interface StartWorkoutFragmentInjector {
  /**
   * Called once per fragment from HiltStartWorkoutFragment after its component context is first
   * created.
   */
  void inject(StartWorkoutFragment fragment);
}
