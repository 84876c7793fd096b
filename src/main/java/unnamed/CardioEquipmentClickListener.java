/*
 * Turns clicks on a cardio equipment exercise page into fragment actions. Code 0 emits OnDismiss
 * and code 1 emits OnBackPressed on the fragment's action channel, while code 2 calls the
 * fragment's info-button handler.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment;

public final class CardioEquipmentClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button gets its own listener carrying its own code.
     */
    public final int action;
    public final Object owner;

    public CardioEquipmentClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    CardioEquipmentExercisePageFragment.onInfoButtonClicked((CardioEquipmentExercisePageFragment) this.owner);
                    return;
                }
                // Any other code throws a NullPointerException.
                throw null;
            }
            ((CardioEquipmentExercisePageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnBackPressed.INSTANCE);
            return;
        }
        ((CardioEquipmentExercisePageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnDismiss.INSTANCE);
    }
}
