package app.shred.android.feature.registration.presentation;

import app.registration.inject.WorkoutDaysFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of WorkoutDaysFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only WorkoutDaysFragment may extend it.
 */
public abstract class Hilt_WorkoutDaysFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WorkoutDaysFragmentInjector) generatedComponent()).injectWorkoutDaysFragment((WorkoutDaysFragment) this);
        }
    }
}
