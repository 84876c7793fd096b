/*
 * Contract that the generated fragment component is cast to so it can inject a FollowingsFragment.
 */
package app.profile.followers;

import app.shred.android.feature.profile.followers.presentation.FollowingsFragment;

public interface FollowingsInjector {
    void injectFollowings(FollowingsFragment followingsFragment);
}
