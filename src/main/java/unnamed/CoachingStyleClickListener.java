/*
 * Click handler for two buttons of a coaching style dialog. switching_field 0 selects
 * CoachingStyle.INTENSE and 1 selects POSITIVE through CoachingStyleFragment.selectCoachingStyle,
 * and both then dismiss the AlertDialog held in $styleDialog.
 */
package unnamed;

import android.view.View;

import app.shred.android.data.api.enums.CoachingStyle;
import app.shred.android.feature.registration.presentation.CoachingStyleFragment;

import androidx.appcompat.app.AlertDialog;

public final class CoachingStyleClickListener implements View.OnClickListener {
  public final int switching_field;
  public final Object $fragment;
  public final Object $styleDialog;

  public CoachingStyleClickListener(int switchingField, Object fragment, Object styleDialog) {
    this.switching_field = switchingField;
    this.$fragment = fragment;
    this.$styleDialog = styleDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        // In both cases the style is selected before the dialog is dismissed.
        CoachingStyleFragment.selectCoachingStyle((CoachingStyleFragment)this.$fragment, CoachingStyle.INTENSE);
        ((AlertDialog)this.$styleDialog).dismiss();
        return;
      case 1:
        CoachingStyleFragment.selectCoachingStyle((CoachingStyleFragment)this.$fragment, CoachingStyle.POSITIVE);
        ((AlertDialog)this.$styleDialog).dismiss();
        return;
    }
    // Any other switching_field throws a NullPointerException.
    throw null;
  }
}
