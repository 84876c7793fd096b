/*
 * Click handler for the start landing fragment that emits a LandingEvent into its view model's
 * actions. switching_field 0 emits ShowError and 1 emits ShowContent.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.start.StartLandingFragment;

import app.landing.LandingEvent;

public final class StartLandingClickListener implements View.OnClickListener {
  public final int switching_field;
  public final Object $fragment;


  public StartLandingClickListener(int switchingField, Object fragment) {
    this.switching_field = switchingField;
    this.$fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        ((StartLandingFragment)this.$fragment).getViewModel().actions.tryEmit(LandingEvent.ShowError.INSTANCE);
        return;
      case 1:
        ((StartLandingFragment)this.$fragment).getViewModel().actions.tryEmit(LandingEvent.ShowContent.INSTANCE);
        return;
    }
    // Any other switching_field throws a NullPointerException.
    throw null;
  }
}
