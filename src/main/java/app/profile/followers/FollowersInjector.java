/*
 * Contract that the generated fragment component is cast to so it can inject a FollowersFragment.
 */
package app.profile.followers;

import app.shred.android.feature.profile.followers.presentation.FollowersFragment;

public interface FollowersInjector {
    void injectFollowers(FollowersFragment followersFragment);
}
