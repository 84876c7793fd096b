/*
 * Sends session actions from a timed exercise page, one per action code. Code 0 starts the
 * countdown for the page model's exercise, 1 dismisses, 2 goes back and 3 swaps the exercise.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseTimerClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ExerciseTimerClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ((ExerciseTimerPageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnSwapExercise.INSTANCE);
                        return;
                    }
                    // Codes below 0 or above 3 throw a NullPointerException.
                    throw null;
                }
                ((ExerciseTimerPageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnBackPressed.INSTANCE);
                return;
            }
            ((ExerciseTimerPageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnDismiss.INSTANCE);
            return;
        }
        ((ExerciseTimerPageFragment) this.owner).actionChannel.tryEmit(new SessionAction.StartTimedExerciseCountDown(((ExerciseTimerPageFragment) this.owner).getModel().getExerciseId()));
        // After the countdown start is emitted, the clicked view is disabled so a second tap
        // cannot emit another start; nothing in this listener enables it again.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        view.setEnabled(false);
    }
}
