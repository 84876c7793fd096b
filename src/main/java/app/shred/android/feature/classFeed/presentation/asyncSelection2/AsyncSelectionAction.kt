package app.shred.android.feature.classFeed.presentation.asyncSelection2

import app.shred.android.common.event.Event

/**
 * Sent through actionChannel. The card click sends only AsyncCardSelected or AsyncCardDeSelected.
 */
sealed class AsyncSelectionAction : Event {
    data class Init(val classId: Int) : AsyncSelectionAction()
    data class AsyncCardSelected(val asyncRecordingId: Int) : AsyncSelectionAction()
    data class AsyncCardDeSelected(val asyncRecordingId: Int) : AsyncSelectionAction()
    data class MusicSwitchClicked(val isChecked: Boolean) : AsyncSelectionAction()
    object EmptyAction : AsyncSelectionAction()
}
