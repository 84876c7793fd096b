package app.shred.android.feature.registration.presentation;

import app.registration.inject.WorkoutConfigurationTypeSelectionFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of WorkoutConfigurationTypeSelectionFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only WorkoutConfigurationTypeSelectionFragment may extend it.
 */
public abstract class Hilt_WorkoutConfigurationTypeSelectionFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WorkoutConfigurationTypeSelectionFragmentInjector) generatedComponent()).injectWorkoutConfigurationTypeSelectionFragment((WorkoutConfigurationTypeSelectionFragment) this);
        }
    }
}
