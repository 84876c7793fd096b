package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.BodyPartWorkoutFragment;

/**
 * Lets BodyPartWorkoutFragmentBase inject a BodyPartWorkoutFragment through its generated
 * component.
 */
public interface BodyPartWorkoutFragmentInjector {
  void injectBodyPartWorkoutFragment(BodyPartWorkoutFragment fragment);
}
