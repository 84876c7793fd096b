/*
 * Single-method callback interface receiving a CoachingStyleSettingsFragment instance.
 */
package app.ui.selection;

import app.shred.android.feature.trainingSettings.CoachingStyleSettingsFragment;

public interface CoachingStyleSettingsListener {
    void onCoachingStyleSelected(CoachingStyleSettingsFragment coachingStyleSettingsFragment);
}
