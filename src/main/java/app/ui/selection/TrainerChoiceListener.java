/*
 * Single-method callback interface receiving a TrainerChoiceFragment instance.
 */
package app.ui.selection;

import app.shred.android.feature.trainingSettings.TrainerChoiceFragment;

@SuppressWarnings("unused")
public interface TrainerChoiceListener {
    void onTrainerChoiceSelected(TrainerChoiceFragment trainerChoiceFragment);
}
