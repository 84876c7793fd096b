/*
 * Actions raised from async cards; the only one carries a recording id as text and a class id.
 */
package app.shred.android.feature.classFeed.presentation.model.asyncCard

import app.shred.android.common.event.Event

sealed class AsyncCardAction : Event{

    data class OnWorkoutWithBuddyClicked(val asyncRecordingId: String, val classId: Int): AsyncCardAction()
}
