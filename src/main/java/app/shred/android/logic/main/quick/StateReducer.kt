/*
 * Provides the two fixed state changes for quick selection as function objects that updateState
 * can take directly: showLoading sets isLoading, and showTestError clears it and sets an
 * ErrorState.
 */
package app.shred.android.logic.main.quick

import app.shred.android.logic.main.quick.state.ErrorState
import app.shred.android.logic.main.quick.state.QuickSelectionState

// The type selects which state change is applied: 0 shows loading, 1 shows the error state
internal class StateReducer private constructor(
    private val type: Int
) : Function1<QuickSelectionState, QuickSelectionState> {

    override fun invoke(state: QuickSelectionState): QuickSelectionState {
        return when (type) {
            0 -> {
                state.copy(isLoading = true)
            }

            1 -> {
                state.copy(isLoading = false, error = ErrorState("Test"))
            }

            else -> throw NullPointerException()
        }
    }

    companion object {
        /**
         * The constructor is private, so these two instances are the only ones and each type value
         * is handled in invoke.
         */
        val showLoading = StateReducer(0)
        val showTestError = StateReducer(1)
    }
}
