/*
 * Events the class detail screen can raise. Only Initialize carries data: the class id and an
 * optional async recording id.
 */
package app.classdetail.presentation

import app.shred.android.common.event.Event

sealed class ClassDetailEvent : Event {
    data class Initialize(val classId: Int, val asyncRecordingId: String?) : ClassDetailEvent()
    object RemoveAsyncSelection : ClassDetailEvent()
    object ExitClassDetail : ClassDetailEvent()
    object ViewClosed : ClassDetailEvent()
    object StartClass : ClassDetailEvent()
}
