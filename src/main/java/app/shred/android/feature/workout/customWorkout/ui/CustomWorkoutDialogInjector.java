/*
 * Injection contract that HiltCustomWorkoutDialogBase invokes on its component when the dialog
 * first attaches.
 */
package app.shred.android.feature.workout.customWorkout.ui;

import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment;

public interface CustomWorkoutDialogInjector {
  void injectCustomWorkoutDialogFragment(CustomWorkoutDialogFragment fragment);
}
