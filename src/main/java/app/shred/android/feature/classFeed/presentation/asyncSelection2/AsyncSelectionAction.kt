/*
 * Events the async selection screen sends as actions: setup for a class, a card selected or
 * deselected by recording id, the music toggle, and a no-op.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import app.shred.android.common.event.Event

sealed class AsyncSelectionAction : Event {
    data class InitAction(val classId: Int) : AsyncSelectionAction()
    data class AsyncCardSelected(val asyncRecordingId: Int) : AsyncSelectionAction()
    data class AsyncCardDeSelected(val asyncRecordingId: Int) : AsyncSelectionAction()
    data class MusicSwitchClickedAction(val isChecked: Boolean) : AsyncSelectionAction()
    object EmptyAction : AsyncSelectionAction()
}
