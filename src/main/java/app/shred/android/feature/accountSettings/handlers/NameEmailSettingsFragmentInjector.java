package app.shred.android.feature.accountSettings.handlers;

import app.shred.android.feature.accountSettings.NameEmailSettingsFragment;

/**
 * The generated component is cast to this, so it must implement it.
 */
public interface NameEmailSettingsFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectNameEmailSettingsFragment(NameEmailSettingsFragment nameEmailSettingsFragment);
}
