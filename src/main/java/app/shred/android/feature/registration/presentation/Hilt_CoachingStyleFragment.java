package app.shred.android.feature.registration.presentation;

import app.registration.inject.CoachingStyleFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of CoachingStyleFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only CoachingStyleFragment may extend it.
 */
public abstract class Hilt_CoachingStyleFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((CoachingStyleFragmentInjector) generatedComponent()).injectCoachingStyleFragment((CoachingStyleFragment) this);
        }
    }
}
