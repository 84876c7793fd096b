/*
 * One-shot onboarding actions, either advancing the pager or opening registration, which
 * OnboardingEventCollector consumes.
 */
package app.shred.android.injection.onboarding

import app.shred.android.common.event.Handler2

sealed class OnboardingEffect : Handler2  {

    object GoToNextPage : OnboardingEffect()

    object OpenRegistration : OnboardingEffect()

}
