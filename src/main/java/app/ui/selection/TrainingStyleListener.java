/*
 * Single-method callback interface receiving a TrainingStyleSettingsFragment instance.
 */
package app.ui.selection;

import app.shred.android.feature.trainingSettings.TrainingStyleSettingsFragment;

@SuppressWarnings("unused")
public interface TrainingStyleListener {
    void onTrainingStyleSelected(TrainingStyleSettingsFragment trainingStyleSettingsFragment);
}
