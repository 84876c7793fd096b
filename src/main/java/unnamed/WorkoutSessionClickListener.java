/*
 * Click handler for the workout session fragment that emits a SessionAction into its view model's
 * action channel. switching_field 0 emits OnTimerFinished and 1 emits OnShowMotivation.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.presentation.WorkoutSessionFragment;

import app.shred.android.feature.workout.circuit.SessionAction;

public final class WorkoutSessionClickListener implements View.OnClickListener {
  public final int switching_field;
  public final Object $fragment;


  public WorkoutSessionClickListener(int switchingField, Object fragment) {
    this.switching_field = switchingField;
    this.$fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        ((WorkoutSessionFragment)this.$fragment).getViewModel().getActionChannel().tryEmit(SessionAction.OnTimerFinished.INSTANCE);
        return;
      case 1:
        ((WorkoutSessionFragment)this.$fragment).getViewModel().getActionChannel().tryEmit(SessionAction.OnShowMotivation.INSTANCE);
        return;
    }
    // Any other switching_field throws a NullPointerException.
    throw null;
  }
}
