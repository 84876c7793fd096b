/*
 * Declares the injection entry point that BeginnerModeCompletedProgramFragmentBase reaches by
 * casting its component to this interface.
 */
package app.shred.android.ui.workout.beginnermode.exercise;

import app.shred.android.ui.workout.beginnermode.BeginnerModeCompletedProgramFragment;

// Injects the dependencies of BeginnerModeCompletedProgramFragment.
public interface BeginnerModeCompletedProgramInjector {
    void inject(BeginnerModeCompletedProgramFragment fragment);
}
