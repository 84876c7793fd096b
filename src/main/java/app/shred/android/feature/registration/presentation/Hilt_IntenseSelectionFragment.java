package app.shred.android.feature.registration.presentation;

import app.registration.inject.IntenseSelectionFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of IntenseSelectionFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only IntenseSelectionFragment may extend it.
 */
public abstract class Hilt_IntenseSelectionFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((IntenseSelectionFragmentInjector) generatedComponent()).injectIntenseSelectionFragment((IntenseSelectionFragment) this);
        }
    }
}
