package app.shred.android.feature.registration.presentation;

import app.registration.inject.GetMyPlanFragmentInjector;
import app.shred.android.common.fragment.BaseFragment;

/**
 * The Hilt-style base of GetMyPlanFragment: injects it, with the BaseFragment members, through its
 * injector on the fragment component. Only GetMyPlanFragment may extend it.
 */
public abstract class Hilt_GetMyPlanFragment extends BaseFragment {
    private boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((GetMyPlanFragmentInjector) generatedComponent()).injectGetMyPlanFragment((GetMyPlanFragment) this);
        }
    }
}
