/*
 * Declares the injection entry point that BeginnerModeWorkoutOverviewFragmentBase reaches by
 * casting its component to this interface.
 */
package app.shred.android.ui.workout.beginnermode.exercise;

import app.shred.android.ui.workout.beginnermode.BeginnerModeWorkoutOverviewFragment;

// Injects the dependencies of BeginnerModeWorkoutOverviewFragment.
public interface BeginnerModeWorkoutOverviewInjector {
    void inject(BeginnerModeWorkoutOverviewFragment fragment);
}
