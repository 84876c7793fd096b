/*
 * Effects sent back to the UI. They either change a card's activation by recording id or navigate
 * to a class session with an optional recording id and the music setting.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import app.shred.android.common.event.Handler2

sealed class AsyncSelectionSideEffect : Handler2 {
    data class ActivateSelectedAsyncCard(val asyncRecordingId: Int) : AsyncSelectionSideEffect()
    data class DeActivateSelectedAsyncCard(val asyncRecordingId: Int) : AsyncSelectionSideEffect()

    data class NavigateToClassSessionSideEffect(
        val classId: Int,
        val userId: String,
        val asyncRecordingId: Int?,
        val isMusicOn: Boolean
    ) : AsyncSelectionSideEffect()
}
