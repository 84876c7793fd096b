package app.shred.android.feature.accountSettings.handlers;

import app.shred.android.feature.accountSettings.PasswordSettingsFragment;

/**
 * The generated component is cast to this, so it must implement it.
 */
public interface PasswordSettingsFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectPasswordSettingsFragment(PasswordSettingsFragment passwordSettingsFragment);
}
