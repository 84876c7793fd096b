package app.shred.android.feature.registration.presentation;

import app.registration.inject.WorkoutEnvironmentSelectionFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of WorkoutEnvironmentSelectionFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only WorkoutEnvironmentSelectionFragment may extend it.
 */
public abstract class Hilt_WorkoutEnvironmentSelectionFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WorkoutEnvironmentSelectionFragmentInjector) generatedComponent()).injectWorkoutEnvironmentSelectionFragment((WorkoutEnvironmentSelectionFragment) this);
        }
    }
}
