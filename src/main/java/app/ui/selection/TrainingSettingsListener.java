/*
 * Single-method callback interface receiving a TrainingSettingsFragment instance.
 */
package app.ui.selection;

import app.shred.android.feature.trainingSettings.TrainingSettingsFragment;

public interface TrainingSettingsListener {
    void onTrainingSettingsSelected(TrainingSettingsFragment trainingSettingsFragment);
}
