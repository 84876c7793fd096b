package app.shred.android.feature.registration.presentation;

import app.registration.inject.RegistrationSelectionFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of RegistrationSelectionFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only RegistrationSelectionFragment may extend it.
 */
public abstract class Hilt_RegistrationSelectionFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((RegistrationSelectionFragmentInjector) generatedComponent()).injectRegistrationSelectionFragment((RegistrationSelectionFragment) this);
        }
    }
}
