package app.landing;

import app.shred.android.feature.start.StartLandingFragment;

/**
 * Defines the dependency injection contract for the StartLandingFragment.
 */
public interface StartLandingFragmentInjector {
    /**
     * Takes the concrete StartLandingFragment rather than a shared base type.
     */
    void injectStartLandingFragment(StartLandingFragment startLandingFragment);
}
