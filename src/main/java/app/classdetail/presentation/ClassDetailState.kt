/*
 * Screen state for class detail, which is either loading or a ready UI model.
 */
package app.classdetail.presentation

import app.shred.android.common.event.Callback2

sealed class ClassDetailState : Callback2 {
    object Loading : ClassDetailState()
    data class UiState(
        val classDetailUiModel: ClassDetailUiModel
    ) : ClassDetailState()
}
