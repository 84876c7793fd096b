/*
 * Turns next-button clicks into one-shot effects from the current page position: positions below 2
 * ask for the next page, and any later position opens registration.
 */
package app.shred.android.feature.onboarding

import app.state.viewmodel.BaseStateViewModel
import app.shred.android.injection.onboarding.EmptyUiState
import app.shred.android.injection.onboarding.OnboardingEffect
import app.shred.android.injection.onboarding.OnboardingEvent
import javax.inject.Inject

class OnboardingViewModel @Inject constructor() :
    BaseStateViewModel<EmptyUiState, OnboardingEvent, OnboardingEffect>(EmptyUiState) {
    override suspend fun onActionReceived(action: OnboardingEvent) {
        when (val event = action) {
            is OnboardingEvent.NextClicked -> {
                // Position 0 or 1 gives GoToNextPage; position 2, the last page, gives
                // OpenRegistration.
                sendEffect(if (event.currentPosition < 2) {
                    OnboardingEffect.GoToNextPage
                } else {
                    OnboardingEffect.OpenRegistration
                })
            }
        }
    }
}
