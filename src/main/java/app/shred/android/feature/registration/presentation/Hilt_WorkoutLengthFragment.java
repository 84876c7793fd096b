package app.shred.android.feature.registration.presentation;

import app.registration.inject.WorkoutLengthFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of WorkoutLengthFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only WorkoutLengthFragment may extend it.
 */
public abstract class Hilt_WorkoutLengthFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WorkoutLengthFragmentInjector) generatedComponent()).injectWorkoutLengthFragment((WorkoutLengthFragment) this);
        }
    }
}
