package app.shred.android.feature.accountSettings.handlers;

import app.shred.android.feature.accountSettings.MeasurementSettingsFragment;

/**
 * The generated component is cast to this, so it must implement it.
 */
public interface MeasurementSettingsFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectMeasurementSettingsFragment(MeasurementSettingsFragment measurementSettingsFragment);
}
