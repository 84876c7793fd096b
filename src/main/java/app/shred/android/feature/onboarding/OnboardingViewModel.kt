package app.shred.android.feature.onboarding

import app.shred.android.common.event.Event
import app.state.viewmodel.BaseStateViewModel
import app.shred.android.injection.onboarding.EmptyUiState
import app.shred.android.injection.onboarding.OnboardingEffect
import app.shred.android.injection.onboarding.OnboardingEvent

class OnboardingViewModel : BaseStateViewModel<EmptyUiState>(EmptyUiState) {
    override suspend fun handleAction(action: Event) {
        // Any Event that is not an OnboardingEvent fails this cast with ClassCastException.
        when (val event = action as OnboardingEvent) {
            is OnboardingEvent.NextClicked -> {
                // Positions 0 and 1 move to the next page; position 2 or higher opens
                // registration.
                sendEffect(if (event.currentPosition < 2) {
                    OnboardingEffect.GoToNextPage
                } else {
                    OnboardingEffect.OpenRegistration
                })
            }
        }
    }
}
