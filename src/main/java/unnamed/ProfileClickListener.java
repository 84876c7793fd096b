/*
 * Click handler for the profile fragment. switching_field 0 opens the followers destination and 1
 * the followings destination, both through the NavController of the activity's
 * nav_main_host_fragment, with no arguments or options.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import app.shred.android.R;
import app.shred.android.feature.profile.ProfileFragment;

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
        FragmentActivity activity = ((ProfileFragment) this.$fragment).getActivity();
        // getActivity() is null while the fragment is not attached to an activity, and the click
        // then does nothing.
        if (activity != null) {
          NavController controller = Navigation.findNavController(activity, R.id.nav_main_host_fragment);
          controller.navigate(R.id.followersFragment, null, null);
        }
        return;
      case 1:
        FragmentActivity activity2 = ((ProfileFragment) this.$fragment).getActivity();
        if (activity2 != null) {
          NavController controller2 = Navigation.findNavController(activity2, R.id.nav_main_host_fragment);
          controller2.navigate(R.id.followingsFragment, null, null);
        }
        return;
    }
    // Any other switching_field throws a NullPointerException.
    throw null;
  }
}
