package app.shred.android.feature.registration.presentation;

import app.registration.inject.GenderSelectionFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of GenderSelectionFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only GenderSelectionFragment may extend it.
 */
public abstract class Hilt_GenderSelectionFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((GenderSelectionFragmentInjector) generatedComponent()).injectGenderSelectionFragment((GenderSelectionFragment) this);
        }
    }
}
