/*
 * Single-method callback interface receiving a TrainingIntensitySettingsFragment instance.
 */
package app.ui.selection;

import app.shred.android.feature.trainingSettings.TrainingIntensitySettingsFragment;

public interface TrainingIntensityListener {
    void onTrainingIntensitySelected(TrainingIntensitySettingsFragment trainingIntensitySettingsFragment);
}
