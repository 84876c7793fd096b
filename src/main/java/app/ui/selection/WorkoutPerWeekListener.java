/*
 * Single-method callback interface receiving a WorkoutPerWeekSettingsFragment instance.
 */
package app.ui.selection;

import app.shred.android.feature.trainingSettings.WorkoutPerWeekSettingsFragment;

@SuppressWarnings("unused")
public interface WorkoutPerWeekListener {
    void onWorkoutPerWeekSelected(WorkoutPerWeekSettingsFragment workoutPerWeekSettingsFragment);
}
