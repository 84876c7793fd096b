/*
 * Consumes the view model's effect stream and applies each effect to the fragment: GoToNextPage
 * scrolls the pager one page to the right, and OpenRegistration launches RegistrationActivity.
 * collect suspends for as long as the stream runs, so it must run in a coroutine that lives no
 * longer than the fragment's binding and context.
 */
package app.shred.android.injection.onboarding

import android.content.Intent
import android.view.View
import app.shred.android.feature.onboarding.OnboardingFragment
import app.shred.android.feature.onboarding.OnboardingViewModel
import app.shred.android.feature.registration.presentation.RegistrationActivity
import kotlinx.coroutines.flow.collect

class OnboardingEventCollector(
    private val viewModel: OnboardingViewModel,
    private val fragment: OnboardingFragment
) {

    suspend fun collect() {
        viewModel.effects.collect {
            when (it) {
                OnboardingEffect.GoToNextPage -> fragment.binding!!.viewPager.arrowScroll(View.FOCUS_RIGHT)
                OnboardingEffect.OpenRegistration -> fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        RegistrationActivity::class.java
                    )
                )
            }
        }
    }

}
