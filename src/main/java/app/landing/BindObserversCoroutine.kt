package app.landing

import app.shred.android.feature.start.StartLandingFragment
import kotlinx.coroutines.flow.collect
import unnamed.StartLandingAction

internal suspend fun StartLandingFragment.collectLandingState() {
    // Suspends while the state flow runs; every emitted state rebinds both buttons (log in, sign
    // up): through the consent dialog while Idle, straight to their screens once Navigating.
    viewModel.state.collect { state ->
        when (state) {
            is LandingState.Idle -> {
                setupButtons(StartLandingAction(0, this), StartLandingAction(2, this))
            }
            is LandingState.Navigating -> {
                setupButtons(StartLandingAction(1, this), StartLandingAction(3, this))
            }
        }
    }
}
