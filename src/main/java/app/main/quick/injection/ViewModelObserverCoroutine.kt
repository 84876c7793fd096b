/*
 * Turns one-off navigation events from the fragment's view model into fragment navigation calls.
 * collectNavigation must be called from a coroutine, and it suspends for as long as the effects
 * flow keeps emitting. Each event chooses between an equipment-based route and a recommended
 * selection route.
 */
package app.main.quick.injection

import app.shred.android.logic.main.quick.state.NavigationEvent
import app.shred.android.ui.main.quick.QuickSelectionFragment
import kotlinx.coroutines.flow.collect

class ViewModelObserverCoroutine(
        private val fragment: QuickSelectionFragment) {
    suspend fun collectNavigation() {
        // Suspends here until the flow completes or the calling coroutine is cancelled, and
        // handles the events one at a time in the order they are emitted.
        fragment.viewModel.effects.collect { event ->
            when (event) {
                is NavigationEvent.NavigateToCircuitSelectionWithEquipment -> {
                    fragment.navigateToSelection(event.equipment, event.workoutType, event.workoutId, false)
                }
                is NavigationEvent.NavigateToCircuitSelectionWithRecommended -> {
                    // The recommended route carries no equipment, so null is passed with the flag
                    // set to true.
                    fragment.navigateToSelection(null,
                                                 event.workoutType,
                                                 event.workoutId,
                                                 true)
                }
            }
        }
    }
}
