package app.shred.android.feature.accountSettings.handlers;

import app.shred.android.feature.accountSettings.GenderSettingsFragment;

/**
 * The generated component is cast to this, so it must implement it.
 */
public interface GenderSettingsFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectGenderSettingsFragment(GenderSettingsFragment genderSettingsFragment);
}
