package app.shred.android.feature.registration.presentation;

import app.registration.inject.QuestionnaireTabFragmentInjector;
import app.shred.android.common.fragment.BaseNavHostFragment;

/**
 * The Hilt-style base of QuestionnaireTabFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only QuestionnaireTabFragment may extend it.
 */
public abstract class Hilt_QuestionnaireTabFragment extends BaseNavHostFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((QuestionnaireTabFragmentInjector) generatedComponent()).injectQuestionnaireTabFragment((QuestionnaireTabFragment) this);
        }
    }
}
