/*
 * Handles the two buttons of the quick workout circuit overview dialog. Code 0 dismisses the
 * overview, passing false for both flags of dismissOverview. Code 1 chooses a session action from
 * the overview type in the UI model and sends it on the fragment's actions channel.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.circuit.QuickWorkoutCircuitOverviewDialogFragment;
import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.QuickWorkoutCircuitOverviewUiModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class QuickWorkoutCircuitClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public QuickWorkoutCircuitClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            // The type is read at click time; Cardio maps to OnCloseClicked and Hiit maps to
            // OnRetry.
            QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType type = ((QuickWorkoutCircuitOverviewDialogFragment) this.owner).getUiModel().type;
            SessionAction sessionAction;
            if (Intrinsics.areEqual((Object) type, (Object) QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType.Cardio.INSTANCE)) {
                sessionAction = SessionAction.OnCloseClicked.INSTANCE;
            } else if (Intrinsics.areEqual((Object) type, (Object) QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType.Hiit.INSTANCE)) {
                sessionAction = SessionAction.OnRetry.INSTANCE;
            } else {
                // Any other type value, including null, ends here, so a new overview type needs
                // its own branch before this button can be used with it.
                throw new NoWhenBranchMatchedException();
            }
            ((QuickWorkoutCircuitOverviewDialogFragment) this.owner).actions.send(sessionAction);
            return;
        }
        ((QuickWorkoutCircuitOverviewDialogFragment) this.owner).dismissOverview(false, false);
    }
}
