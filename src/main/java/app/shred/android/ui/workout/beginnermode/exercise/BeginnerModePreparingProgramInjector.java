/*
 * Declares the injection entry point that BeginnerModePreparingProgramFragmentBase reaches by
 * casting its component to this interface.
 */
package app.shred.android.ui.workout.beginnermode.exercise;

import app.shred.android.ui.workout.beginnermode.BeginnerModePreparingProgramFragment;

// Injects the dependencies of BeginnerModePreparingProgramFragment.
public interface BeginnerModePreparingProgramInjector {
    void inject(BeginnerModePreparingProgramFragment fragment);
}
