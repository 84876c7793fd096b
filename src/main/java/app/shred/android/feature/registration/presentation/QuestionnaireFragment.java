package app.shred.android.feature.registration.presentation;

import app.registration.inject.WorkoutStyleFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of WorkoutStyleFragment, a questionnaire page: injects it, with the
 * BaseFragment members, through WorkoutStyleFragmentInjector. Only WorkoutStyleFragment may extend it.
 */
public abstract class QuestionnaireFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WorkoutStyleFragmentInjector) generatedComponent()).injectWorkoutStyleFragment((WorkoutStyleFragment) this);
        }
    }
}
