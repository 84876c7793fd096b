/*
 * Declares the callback a Hilt component uses to inject dependencies into an OnboardingFragment.
 */
package app.shred.android.injection.onboarding;

import app.shred.android.feature.onboarding.OnboardingFragment;

@SuppressWarnings("unused")
public interface OnboardingInjector {

    void injectOnboardingFragment(OnboardingFragment fragment);
}
