package app.classdetail.presentation

import app.shred.android.common.event.State

/**
 * Loading holds no model; only UiState carries data for the screen.
 */
sealed class ClassDetailState : State {
    object Loading : ClassDetailState()
    data class UiState(
        val classDetailUiModel: ClassDetailUiModel
    ) : ClassDetailState()
}
