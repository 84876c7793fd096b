/*
 * Screen state: either nothing is loaded yet, or a class is loaded with its card models and
 * whether the music toggle is checked.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import app.shred.android.common.event.Callback2

sealed class AsyncSelectionState : Callback2 {
    object InitialState : AsyncSelectionState()
    data class LoadedState(
        val classId: Int,
        val models: List<AsyncSelectionCardUiModel>,
        val isMusicToggleChecked: Boolean
    ) : AsyncSelectionState()
}
