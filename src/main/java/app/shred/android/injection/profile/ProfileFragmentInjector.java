/*
 * Declares the callback a Hilt component uses to inject dependencies into a ProfileFragment.
 */
package app.shred.android.injection.profile;

import app.shred.android.feature.profile.ProfileFragment;

@SuppressWarnings("unused")
public interface ProfileFragmentInjector {

    void injectProfileFragment(ProfileFragment fragment);
}
