/*
 * Declares a single callback through which an implementer receives a TrainingFragment.
 */
package app.shred.android.ui.main.training.listeners;

import app.shred.android.ui.main.training.TrainingFragment;

public interface TrainingFragmentListener {
    void bindTrainingFragment(TrainingFragment trainingFragment);
}
