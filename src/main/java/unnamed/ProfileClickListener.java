package unnamed;

import android.view.View;

import androidx.navigation.NavController;

import app.shred.android.R;
import app.shred.android.feature.profile.ProfileFragment;

/**
 * switching_field picks the destination inside nav_main_host_fragment: 0 opens followers, 1 opens
 * followings.
 */
public final class ProfileClickListener implements View.OnClickListener {
  public final int switching_field;
  public final Object $fragment;


  public ProfileClickListener(int switchingField, Object fragment) {
    this.switching_field = switchingField;
    this.$fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        d1.p.c.n activity = ((ProfileFragment) this.$fragment).getActivity();
        // A click while the fragment has no activity does nothing.
        if (activity != null) {
          NavController controller = d1.p.a.c(activity, R.id.nav_main_host_fragment);
          controller.h(R.id.followersFragment, null, null);
        }
        return;
      case 1:
        d1.p.c.n activity2 = ((ProfileFragment) this.$fragment).getActivity();
        if (activity2 != null) {
          NavController controller2 = d1.p.a.c(activity2, R.id.nav_main_host_fragment);
          controller2.h(R.id.followingsFragment, null, null);
        }
        return;
    }
    // Any other switching_field value throws NullPointerException.
    throw null;
  }
}
