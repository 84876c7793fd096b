/*
 * Forwards clicks in CustomWorkoutDialogFragment to its view model by emitting a selection action
 * with tryEmit on the action channel. The view model is read afresh on each click.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.customWorkout.ui.WorkoutSelectionAction;
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment;

/**
 * Kind 0 sends ClearSelection and kind 1 sends ResetSelection to the view model's action channel. Any
 * other kind throws NullPointerException.
 */
public final class CustomWorkoutClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a CustomWorkoutDialogFragment; otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final Object fragment;

    public CustomWorkoutClickListener(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            else {
                CustomWorkoutDialogFragment fragment = (CustomWorkoutDialogFragment)this.fragment;
                // The return value of tryEmit is not checked, so this click does not react to
                // whether the action was accepted.
                fragment.getViewModel().getActionChannel().tryEmit(WorkoutSelectionAction.ResetSelection.INSTANCE);
            }
        }
        else {
            CustomWorkoutDialogFragment fragment = (CustomWorkoutDialogFragment)this.fragment;
            fragment.getViewModel().getActionChannel().tryEmit(WorkoutSelectionAction.ClearSelection.INSTANCE);
        }
    }
}
