package app.shred.android.feature.accountSettings.handlers;

import app.shred.android.feature.accountSettings.AccountSettingsFragment;

/**
 * The generated component is cast to this, so it must implement it.
 */
public interface AccountSettingsFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectAccountSettingsFragment(AccountSettingsFragment accountSettingsFragment);
}
