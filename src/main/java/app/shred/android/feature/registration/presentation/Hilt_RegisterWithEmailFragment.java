package app.shred.android.feature.registration.presentation;

import app.registration.inject.RegisterWithEmailFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of RegisterWithEmailFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only RegisterWithEmailFragment may extend it.
 */
public abstract class Hilt_RegisterWithEmailFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((RegisterWithEmailFragmentInjector) generatedComponent()).injectRegisterWithEmailFragment((RegisterWithEmailFragment) this);
        }
    }
}
