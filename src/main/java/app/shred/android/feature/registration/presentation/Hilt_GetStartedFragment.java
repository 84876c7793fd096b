package app.shred.android.feature.registration.presentation;

import app.registration.inject.GetStartedFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of GetStartedFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only GetStartedFragment may extend it.
 */
public abstract class Hilt_GetStartedFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((GetStartedFragmentInjector) generatedComponent()).injectGetStartedFragment((GetStartedFragment) this);
        }
    }
}
