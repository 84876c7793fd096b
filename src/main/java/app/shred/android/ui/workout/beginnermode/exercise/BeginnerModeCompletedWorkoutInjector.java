/*
 * Declares the injection entry point that BeginnerModeCompletedWorkoutFragmentBase reaches by
 * casting its component to this interface.
 */
package app.shred.android.ui.workout.beginnermode.exercise;

import app.shred.android.ui.workout.beginnermode.BeginnerModeCompletedWorkoutFragment;

// Injects the dependencies of BeginnerModeCompletedWorkoutFragment.
public interface BeginnerModeCompletedWorkoutInjector {
    void inject(BeginnerModeCompletedWorkoutFragment fragment);
}
