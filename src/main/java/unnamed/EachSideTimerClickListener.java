/*
 * Turns the two buttons on the each-side exercise timer page into session actions sent through the
 * fragment's actionChannel. Mode 0 emits back-pressed and mode 1 emits swap-exercise. Whoever
 * collects the channel handles the result.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerEachSidePageFragment;

public final class EachSideTimerClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public EachSideTimerClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((ExerciseTimerEachSidePageFragment)this.fragment).actionChannel.tryEmit(SessionAction.OnBackPressed.INSTANCE);
                break;
            case 1:
                ((ExerciseTimerEachSidePageFragment)this.fragment).actionChannel.tryEmit(SessionAction.OnSwapExercise.INSTANCE);
                break;
            default:
                // Only modes 0 and 1 are handled.
                throw null;
        }

    }
}
