/*
 * Sends session actions from an exercise repetition page: code 0 emits OnBackPressed and code 1
 * emits OnSwapExercise on the fragment's action channel.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment;

public final class ExerciseRepClickListener implements View.OnClickListener {
    /**
     * Chosen per button at construction; only 0 and 1 are handled.
     */
    public final int action;
    public final Object owner;

    public ExerciseRepClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                ((ExerciseRepPageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnSwapExercise.INSTANCE);
                return;
            }
            // Any other code throws a NullPointerException.
            throw null;
        }
        ((ExerciseRepPageFragment) this.owner).actionChannel.tryEmit(SessionAction.OnBackPressed.INSTANCE);
    }
}
